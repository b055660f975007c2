/*
 * Stand-in for obfuscated Yandex Mobile Ads SDK class yads.or3 (not served here): only the called
 * members, doing nothing visible.
 */
package yads;

public class or3 {
    public static void a(or3 a0, ux2 a1, wa0 a2) {
    }
}
