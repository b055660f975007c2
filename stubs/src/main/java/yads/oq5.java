/*
 * Stand-in for obfuscated Yandex Mobile Ads SDK class yads.oq5 (not served here): only the called
 * members, doing nothing visible.
 */
package yads;

public class oq5 {
    public static s22 a(s22 a0, vn4 a1) {
        return null;
    }
}
