/*
 * Stand-in for obfuscated Yandex Mobile Ads SDK class yads.e03 (not served here): only the called
 * members, doing nothing visible.
 */
package yads;

public class e03 {
    public static void a(e03 a0, x36 a1, db0 a2) {
    }
}
