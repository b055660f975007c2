/*
 * Stand-in for obfuscated Yandex Mobile Ads SDK class yads.ih5 (not served here): only the called
 * members, doing nothing visible.
 */
package yads;

public class ih5 {
    public static nx a(android.os.Bundle a0) {
        return null;
    }
}
