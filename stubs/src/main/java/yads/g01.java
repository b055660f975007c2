/*
 * Stand-in for obfuscated Yandex Mobile Ads SDK class yads.g01 (not served here): only the called
 * members, doing nothing visible.
 */
package yads;

public class g01 {
    public static boolean a(String a0) {
        return false;
    }
}
