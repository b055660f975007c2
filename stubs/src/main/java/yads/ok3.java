/*
 * Stand-in for obfuscated Yandex Mobile Ads SDK class yads.ok3 (not served here): only the called
 * members, doing nothing visible.
 */
package yads;

public class ok3 {
    public static void a(ok3 a0, r26 a1, n26 a2) {
    }
}
