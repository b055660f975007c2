/*
 * Stand-in for obfuscated Yandex Mobile Ads SDK class yads.v2 (not served here): only the called
 * members, doing nothing visible.
 */
package yads;

public class v2 {
}
