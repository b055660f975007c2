/*
 * Stand-in for obfuscated Yandex Mobile Ads SDK class yads.jp1 (not served here): only the called
 * members, doing nothing visible.
 */
package yads;

public class jp1 {
    public static Object a(jp1 a0) {
        return null;
    }

    public static Object b(jp1 a0) {
        return null;
    }
}
