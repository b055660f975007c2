/*
 * Stand-in for obfuscated Yandex Mobile Ads SDK class yads.hc1 (not served here): only the called
 * members, doing nothing visible.
 */
package yads;

public class hc1 {
    public static Object a(hc1 a0, ri1 a1, w52 a2, gc1 a3, Object a4) {
        return null;
    }
}
