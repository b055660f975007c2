/*
 * Stand-in for obfuscated Yandex Mobile Ads SDK class yads.jj3 (not served here): only the called
 * members, doing nothing visible.
 */
package yads;

public class jj3 {
    public void a(ju2 a0, nj3 a1) {
    }
}
