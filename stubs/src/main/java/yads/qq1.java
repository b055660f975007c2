/*
 * Stand-in for obfuscated Yandex Mobile Ads SDK class yads.qq1 (not served here): only the called
 * members, doing nothing visible.
 */
package yads;

public class qq1 {
    public static Object a(qq1 a0, wq1 a1, w52 a2, lq1 a3, Object a4) {
        return null;
    }

    public static java.util.List a(java.util.ArrayList a0) {
        return null;
    }
}
