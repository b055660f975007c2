/*
 * Stand-in for obfuscated Yandex Mobile Ads SDK class yads.rn0 (not served here): only the called
 * members, doing nothing visible.
 */
package yads;

public class rn0 {
    public static void a(cf a0, Object a1, long a2, ef a3) {
    }

    public static void a(cf a0, ef a1) {
    }
}
