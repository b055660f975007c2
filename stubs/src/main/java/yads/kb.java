/*
 * Stand-in for obfuscated Yandex Mobile Ads SDK class yads.kb (not served here): only the called
 * members, doing nothing visible.
 */
package yads;

public class kb {
    public static void b(android.view.ViewGroup a0, boolean a1) {
    }
}
