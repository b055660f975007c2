/*
 * Stand-in for obfuscated Yandex Mobile Ads SDK class yads.js0 (not served here): only the called
 * members, doing nothing visible.
 */
package yads;

public class js0 {
    public static void a(js0 a0, android.view.View a1) {
    }

    public static void b(js0 a0, android.view.View a1) {
    }
}
