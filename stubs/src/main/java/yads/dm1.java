/*
 * Stand-in for obfuscated Yandex Mobile Ads SDK class yads.dm1 (not served here): only the called
 * members, doing nothing visible.
 */
package yads;

public class dm1 {
    public static void b() {
    }
}
