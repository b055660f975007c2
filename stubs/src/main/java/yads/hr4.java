/*
 * Stand-in for obfuscated Yandex Mobile Ads SDK interface yads.hr4 (not served here): only the
 * called members, doing nothing visible.
 */
package yads;

public interface hr4 {
    long a(long a0);
}
