/*
 * Stand-in for obfuscated Yandex Mobile Ads SDK class yads.w32 (not served here): only the called
 * members, doing nothing visible.
 */
package yads;

public class w32 {
    public void a(hf4 a0) {
    }

    public static void a(fq3 a0, hf4 a1) {
    }

    public static void a(pf0 a0, hf4 a1) {
    }

    public static void a(ms0 a0, hf4 a1) {
    }

    public static void a(o06 a0, hf4 a1) {
    }
}
