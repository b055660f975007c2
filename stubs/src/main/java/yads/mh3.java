/*
 * Stand-in for obfuscated Yandex Mobile Ads SDK class yads.mh3 (not served here): only the called
 * members, doing nothing visible.
 */
package yads;

public class mh3 {
    public static int a(hc2 a0, yg3 a1) {
        return 0;
    }
}
