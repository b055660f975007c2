/*
 * Stand-in for obfuscated Yandex Mobile Ads SDK class yads.hv2 (not served here): only the called
 * members, doing nothing visible.
 */
package yads;

public class hv2 {
    public static boolean a(Long a0) {
        return false;
    }
}
