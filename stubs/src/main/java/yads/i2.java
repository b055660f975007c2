/*
 * Stand-in for obfuscated Yandex Mobile Ads SDK class yads.i2 (not served here): only the called
 * members, doing nothing visible.
 */
package yads;

public class i2 {
    public static androidx.core.view.WindowInsetsCompat a(android.view.View a0, androidx.core.view.WindowInsetsCompat a1) {
        return a1;
    }
}
