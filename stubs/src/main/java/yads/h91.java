/*
 * Stand-in for obfuscated Yandex Mobile Ads SDK class yads.h91 (not served here): only the called
 * members, doing nothing visible.
 */
package yads;

public class h91 {
    public static boolean a(String a0) {
        return false;
    }

    public static boolean b(String a0) {
        return false;
    }
}
