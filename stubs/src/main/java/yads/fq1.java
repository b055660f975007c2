/*
 * Stand-in for obfuscated Yandex Mobile Ads SDK class yads.fq1 (not served here): only the called
 * members, doing nothing visible.
 */
package yads;

public class fq1 {
    public static boolean a(double a0) {
        return false;
    }

    public static boolean a(long a0) {
        return false;
    }

    public static boolean b(long a0) {
        return false;
    }

    public static boolean a(java.util.List a0) {
        return false;
    }
}
