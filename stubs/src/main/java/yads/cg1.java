/*
 * Stand-in for obfuscated Yandex Mobile Ads SDK class yads.cg1 (not served here): only the called
 * members, doing nothing visible.
 */
package yads;

public class cg1 {
    public static void a(String a0, String a1) {
    }
}
