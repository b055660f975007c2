/*
 * Stand-in for obfuscated Yandex Mobile Ads SDK class yads.ez2 (not served here): only the called
 * members, doing nothing visible.
 */
package yads;

public class ez2 {
    public static void a(ez2 a0, gt5 a1, ab0 a2) {
    }
}
