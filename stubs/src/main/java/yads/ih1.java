/*
 * Stand-in for obfuscated Yandex Mobile Ads SDK class yads.ih1 (not served here): only the called
 * members, doing nothing visible.
 */
package yads;

public class ih1 {
    public static boolean a(Double a0) {
        return false;
    }
}
