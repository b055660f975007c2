/*
 * Stand-in for obfuscated Yandex Mobile Ads SDK class yads.sc3 (not served here): only the called
 * members, doing nothing visible.
 */
package yads;

public class sc3 {
    public static Object a(java.util.List a0, pe2 a1) {
        return null;
    }

    public static Object b(java.util.List a0, pe2 a1) {
        return null;
    }

    public static Object c(java.util.List a0, pe2 a1) {
        return null;
    }

    public static Object d(java.util.List a0, pe2 a1) {
        return null;
    }
}
