/*
 * Stand-in for obfuscated Yandex Mobile Ads SDK class yads.rr2 (not served here): only the called
 * members, doing nothing visible.
 */
package yads;

public class rr2 {
    public static void a(Object a0, android.graphics.drawable.Drawable a1) {
    }
}
