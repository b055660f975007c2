/*
 * Stand-in for obfuscated Yandex Mobile Ads SDK class yads.ka1 (not served here): only the called
 * members, doing nothing visible.
 */
package yads;

public class ka1 {
    public static Object a(ka1 a0, cm1 a1, uv a2, ha1 a3, Object a4) {
        return null;
    }
}
