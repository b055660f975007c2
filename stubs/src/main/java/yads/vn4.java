/*
 * Stand-in for obfuscated Yandex Mobile Ads SDK class yads.vn4 (not served here): only the called
 * members, doing nothing visible.
 */
package yads;

public class vn4 {
}
