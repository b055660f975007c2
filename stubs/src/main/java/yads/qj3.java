/*
 * Stand-in for obfuscated Yandex Mobile Ads SDK class yads.qj3 (not served here): only the called
 * members, doing nothing visible.
 */
package yads;

public class qj3 {
    public void a(rj3 a0, xi3 a1) {
    }
}
