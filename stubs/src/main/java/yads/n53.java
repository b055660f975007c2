/*
 * Stand-in for obfuscated Yandex Mobile Ads SDK class yads.n53 (not served here): only the called
 * members, doing nothing visible.
 */
package yads;

public class n53 {
    public static void b(n53 a0, String a1, x8 a2) {
    }
}
