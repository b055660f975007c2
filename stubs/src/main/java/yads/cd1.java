/*
 * Stand-in for obfuscated Yandex Mobile Ads SDK class yads.cd1 (not served here): only the called
 * members, doing nothing visible.
 */
package yads;

public class cd1 {
    public static Object a(xc1 a0, w52 a1, je1 a2, cd1 a3, Object a4) {
        return null;
    }
}
