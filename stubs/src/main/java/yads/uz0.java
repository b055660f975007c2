/*
 * Stand-in for obfuscated Yandex Mobile Ads SDK class yads.uz0 (not served here): only the called
 * members, doing nothing visible.
 */
package yads;

public class uz0 {
    public static Object a(uz0 a0, Object a1, dv0 a2, String a3, nr5 a4) {
        return null;
    }
}
