/*
 * Stand-in for obfuscated Yandex Mobile Ads SDK class yads.jz0 (not served here): only the called
 * members, doing nothing visible.
 */
package yads;

public class jz0 {
    public static Object a(Integer a0, dv0 a1, String a2, Object a3, org.json.JSONArray a4) {
        return null;
    }
}
