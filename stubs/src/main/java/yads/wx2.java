/*
 * Stand-in for obfuscated Yandex Mobile Ads SDK class yads.wx2 (not served here): only the called
 * members, doing nothing visible.
 */
package yads;

public class wx2 {
    public static Object a(Object a0) {
        return null;
    }
}
