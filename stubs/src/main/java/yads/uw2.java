/*
 * Stand-in for obfuscated Yandex Mobile Ads SDK class yads.uw2 (not served here): only the called
 * members, doing nothing visible.
 */
package yads;

public class uw2 {
    public static Object a(Object a0) {
        return null;
    }

    public static Object b(Object a0) {
        return null;
    }
}
