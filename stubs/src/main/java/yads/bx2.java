/*
 * Stand-in for obfuscated Yandex Mobile Ads SDK class yads.bx2 (not served here): only the called
 * members, doing nothing visible.
 */
package yads;

public class bx2 {
    public static Object a(bx2 a0, mo2 a1) {
        return null;
    }

    public static Object a(bx2 a0, v03 a1) {
        return null;
    }
}
