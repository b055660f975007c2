/*
 * Stand-in for obfuscated Yandex Mobile Ads SDK class yads.nm4 (not served here): only the called
 * members, doing nothing visible.
 */
package yads;

public class nm4 {
    public static Object a(float a0, float a1, float a2, float a3, float a4, float a5) {
        return null;
    }

    public static Object b(float a0, float a1, float a2, float a3, float a4, float a5) {
        return null;
    }
}
