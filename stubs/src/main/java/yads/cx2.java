/*
 * Stand-in for obfuscated Yandex Mobile Ads SDK class yads.cx2 (not served here): only the called
 * members, doing nothing visible.
 */
package yads;

public class cx2 {
    public static Object a(Object a0) {
        return null;
    }

    public static Object b(Object a0) {
        return null;
    }
}
