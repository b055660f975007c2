/*
 * Stand-in for obfuscated Yandex Mobile Ads SDK class yads.nk4 (not served here): only the called
 * members, doing nothing visible.
 */
package yads;

public class nk4 {
    public void a(long a0, long a1, long a2) {
    }
}
