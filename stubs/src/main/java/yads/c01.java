/*
 * Stand-in for obfuscated Yandex Mobile Ads SDK class yads.c01 (not served here): only the called
 * members, doing nothing visible.
 */
package yads;

public class c01 {
    public static Object a(c01 a0, dv0 a1, java.util.ArrayList a2, Object a3, nr5 a4) {
        return null;
    }
}
