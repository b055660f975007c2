/*
 * Stand-in for obfuscated Yandex Mobile Ads SDK class yads.cb4 (not served here): only the called
 * members, doing nothing visible.
 */
package yads;

public class cb4 {
    public static void b(cb4 a0) {
    }
}
