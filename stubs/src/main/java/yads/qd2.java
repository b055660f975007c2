/*
 * Stand-in for obfuscated Yandex Mobile Ads SDK class yads.qd2 (not served here): only the called
 * members, doing nothing visible.
 */
package yads;

public class qd2 {
    public static void a(v2 a0) {
    }
}
