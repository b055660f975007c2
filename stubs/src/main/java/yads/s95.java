/*
 * Stand-in for obfuscated Yandex Mobile Ads SDK class yads.s95 (not served here): only the called
 * members, doing nothing visible.
 */
package yads;

public class s95 {
    public static Object a(android.widget.TextView a0) {
        return null;
    }
}
