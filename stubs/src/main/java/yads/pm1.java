/*
 * Stand-in for obfuscated Yandex Mobile Ads SDK class yads.pm1 (not served here): only the called
 * members, doing nothing visible.
 */
package yads;

public class pm1 {
    public static Object a(tm1 a0, java.util.List a1, nm1 a2, uv a3, int a4) {
        return null;
    }
}
