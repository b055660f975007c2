/*
 * Stand-in for obfuscated Yandex Mobile Ads SDK class yads.rq1 (not served here): only the called
 * members, doing nothing visible.
 */
package yads;

public class rq1 {
    public static Object a(g81 a0, ue5 a1, w52 a2, android.util.DisplayMetrics a3, Object a4) {
        return null;
    }
}
