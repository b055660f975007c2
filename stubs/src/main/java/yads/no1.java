/*
 * Stand-in for obfuscated Yandex Mobile Ads SDK class yads.no1 (not served here): only the called
 * members, doing nothing visible.
 */
package yads;

public class no1 {
    public static Object a(no1 a0, to1 a1, w52 a2, e81 a3, Object a4) {
        return null;
    }

    public static Object b(no1 a0, to1 a1, w52 a2, e81 a3, Object a4) {
        return null;
    }

    public static Object c(no1 a0, to1 a1, w52 a2, e81 a3, Object a4) {
        return null;
    }

    public static Object d(no1 a0, to1 a1, w52 a2, e81 a3, Object a4) {
        return null;
    }

    public static Object e(no1 a0, to1 a1, w52 a2, e81 a3, Object a4) {
        return null;
    }

    public static Object f(no1 a0, to1 a1, w52 a2, e81 a3, Object a4) {
        return null;
    }
}
