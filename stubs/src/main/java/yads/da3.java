/*
 * Stand-in for obfuscated Yandex Mobile Ads SDK class yads.da3 (not served here): only the called
 * members, doing nothing visible.
 */
package yads;

public class da3 {
    public static void a(vt3 a0) {
    }

    public static String a(da3 a0) {
        return null;
    }
}
