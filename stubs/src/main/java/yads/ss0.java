/*
 * Stand-in for obfuscated Yandex Mobile Ads SDK class yads.ss0 (not served here): only the called
 * members, doing nothing visible.
 */
package yads;

public class ss0 {
    public static void a(ss0 a0, android.content.DialogInterface a1) {
    }
}
