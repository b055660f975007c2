/*
 * Stand-in for obfuscated Yandex Mobile Ads SDK class yads.h23 (not served here): only the called
 * members, doing nothing visible.
 */
package yads;

public class h23 {
    public static void b(h23 a0) {
    }

    public static void a(h23 a0, String a1) {
    }

    public static void a(h23 a0) {
    }
}
