/*
 * Stand-in for obfuscated Yandex Mobile Ads SDK class yads.k03 (not served here): only the called
 * members, doing nothing visible.
 */
package yads;

public class k03 {
    public static void a(java.util.HashSet a0, q23 a1, kw5 a2) {
    }
}
