/*
 * Stand-in for obfuscated Yandex Mobile Ads SDK class yads.i0 (not served here): only the called
 * members, doing nothing visible.
 */
package yads;

public class i0 {
    public static n62[] a() {
        return null;
    }
}
