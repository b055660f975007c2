/*
 * Stand-in for obfuscated Yandex Mobile Ads SDK class yads.mw2 (not served here): only the called
 * members, doing nothing visible.
 */
package yads;

public class mw2 {
    public static void b(rp a0) {
    }
}
