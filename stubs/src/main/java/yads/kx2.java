/*
 * Stand-in for obfuscated Yandex Mobile Ads SDK class yads.kx2 (not served here): only the called
 * members, doing nothing visible.
 */
package yads;

public class kx2 {
    public static Object m(kx2 a0) {
        return null;
    }

    public static Object c(kx2 a0) {
        return null;
    }

    public static Object n(kx2 a0) {
        return null;
    }

    public static Object p(kx2 a0) {
        return null;
    }
}
