/*
 * Stand-in for obfuscated Yandex Mobile Ads SDK class yads.i81 (not served here): only the called
 * members, doing nothing visible.
 */
package yads;

public class i81 {
    public static boolean a(long a0) {
        return false;
    }

    public static boolean b(Long a0) {
        return false;
    }

    public static boolean c(Long a0) {
        return false;
    }

    public static boolean d(Long a0) {
        return false;
    }

    public static boolean e(Long a0) {
        return false;
    }

    public static boolean f(Long a0) {
        return false;
    }
}
