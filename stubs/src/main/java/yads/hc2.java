/*
 * Stand-in for obfuscated Yandex Mobile Ads SDK class yads.hc2 (not served here): only the called
 * members, doing nothing visible.
 */
package yads;

public class hc2 {
    public static nx a(android.os.Bundle a0) {
        return null;
    }
}
