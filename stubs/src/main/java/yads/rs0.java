/*
 * Stand-in for obfuscated Yandex Mobile Ads SDK class yads.rs0 (not served here): only the called
 * members, doing nothing visible.
 */
package yads;

public class rs0 {
    public static void a(Object a0, android.content.DialogInterface a1) {
    }
}
