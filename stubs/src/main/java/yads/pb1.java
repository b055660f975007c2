/*
 * Stand-in for obfuscated Yandex Mobile Ads SDK class yads.pb1 (not served here): only the called
 * members, doing nothing visible.
 */
package yads;

public class pb1 {
    public static Object a(pb1 a0, dc1 a1, uv a2, jb1 a3, Object a4) {
        return null;
    }
}
