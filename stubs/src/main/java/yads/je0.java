/*
 * Stand-in for obfuscated Yandex Mobile Ads SDK class yads.je0 (not served here): only the called
 * members, doing nothing visible.
 */
package yads;

public class je0 {
    public static boolean a(Object a0, android.net.Uri a1, android.view.View a2) {
        return false;
    }

    public static boolean b(Object a0, android.net.Uri a1, android.view.View a2) {
        return false;
    }
}
