/*
 * Stand-in for obfuscated Yandex Mobile Ads SDK class yads.cx5 (not served here): only the called
 * members, doing nothing visible.
 */
package yads;

public class cx5 {
    public static void a(cx5 a0) {
    }
}
