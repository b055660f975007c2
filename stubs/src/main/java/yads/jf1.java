/*
 * Stand-in for obfuscated Yandex Mobile Ads SDK class yads.jf1 (not served here): only the called
 * members, doing nothing visible.
 */
package yads;

public class jf1 {
    public static void a(jf1 a0, android.content.DialogInterface a1) {
    }
}
