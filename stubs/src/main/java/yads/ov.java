/*
 * Stand-in for obfuscated Yandex Mobile Ads SDK interface yads.ov (not served here): only the
 * called members, doing nothing visible.
 */
package yads;

public interface ov {
    void a(long a0, long a1, long a2);
}
