/*
 * Stand-in for obfuscated Yandex Mobile Ads SDK class yads.ig1 (not served here): only the called
 * members, doing nothing visible.
 */
package yads;

public class ig1 {
    public static void a(ig1 a0, android.content.DialogInterface a1) {
    }
}
