/*
 * Stand-in for obfuscated Yandex Mobile Ads SDK class yads.ym1 (not served here): only the called
 * members, doing nothing visible.
 */
package yads;

public class ym1 {
    public static Object a(ym1 a0, dn1 a1, wm1 a2, w52 a3, Object a4) {
        return null;
    }
}
