/*
 * Stand-in for obfuscated Yandex Mobile Ads SDK class yads.jx2 (not served here): only the called
 * members, doing nothing visible.
 */
package yads;

public class jx2 {
    public static Object a(jx2 a0) {
        return null;
    }

    public static Object b(jx2 a0) {
        return null;
    }

    public static Object c(jx2 a0) {
        return null;
    }

    public static Object d(jx2 a0) {
        return null;
    }
}
