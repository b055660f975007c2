/*
 * Stand-in for obfuscated Yandex Mobile Ads SDK class yads.n13 (not served here): only the called
 * members, doing nothing visible.
 */
package yads;

public class n13 {
    public static void a(n13 a0) {
    }
}
