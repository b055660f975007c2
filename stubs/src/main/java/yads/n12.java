/*
 * Stand-in for obfuscated Yandex Mobile Ads SDK class yads.n12 (not served here): only the called
 * members, doing nothing visible.
 */
package yads;

public class n12 {
    public static void a(n12 a0, Exception a1) {
    }
}
