/*
 * Stand-in for obfuscated Yandex Mobile Ads SDK class yads.wa4 (not served here): only the called
 * members, doing nothing visible.
 */
package yads;

public class wa4 {
    public static void a(wa4 a0) {
    }
}
