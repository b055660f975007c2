/*
 * Stand-in for obfuscated Yandex Mobile Ads SDK class yads.e81 (not served here): only the called
 * members, doing nothing visible.
 */
package yads;

public class e81 {
}
