/*
 * Stand-in for obfuscated Yandex Mobile Ads SDK class yads.jt3 (not served here): only the called
 * members, doing nothing visible.
 */
package yads;

public class jt3 {
    public static String a(jt3 a0) {
        return null;
    }
}
