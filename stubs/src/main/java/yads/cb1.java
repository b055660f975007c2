/*
 * Stand-in for obfuscated Yandex Mobile Ads SDK class yads.cb1 (not served here): only the called
 * members, doing nothing visible.
 */
package yads;

public class cb1 {
    public static Object a(cb1 a0, android.view.View a1, w52 a2, p21 a3, Object a4) {
        return null;
    }

    public static Object a(fb1 a0, s52 a1, w52 a2, s52 a3, Object a4) {
        return null;
    }
}
