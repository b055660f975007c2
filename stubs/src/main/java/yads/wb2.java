/*
 * Stand-in for obfuscated Yandex Mobile Ads SDK class yads.wb2 (not served here): only the called
 * members, doing nothing visible.
 */
package yads;

public class wb2 {
    public long a(long a0) {
        return 0L;
    }
}
