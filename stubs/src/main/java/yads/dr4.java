/*
 * Stand-in for obfuscated Yandex Mobile Ads SDK class yads.dr4 (not served here): only the called
 * members, doing nothing visible.
 */
package yads;

public class dr4 {
    public static boolean a(Object a0, sq4 a1) {
        return false;
    }
}
