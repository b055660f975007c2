/*
 * Stand-in for obfuscated Yandex Mobile Ads SDK class yads.c06 (not served here): only the called
 * members, doing nothing visible.
 */
package yads;

public class c06 {
    public void b(hc2 a0, en0 a1) {
    }
}
