/*
 * Stand-in for obfuscated Yandex Mobile Ads SDK class yads.hc (not served here): only the called
 * members, doing nothing visible.
 */
package yads;

public class hc {
    public static n62[] a() {
        return null;
    }
}
