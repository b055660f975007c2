/*
 * Stand-in for obfuscated Yandex Mobile Ads SDK class yads.sn (not served here): only the called
 * members, doing nothing visible.
 */
package yads;

public class sn {
    public void a(boolean a0) {
    }

    public void b(hc2 a0, en0 a1) {
    }
}
