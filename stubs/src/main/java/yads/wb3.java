/*
 * Stand-in for obfuscated Yandex Mobile Ads SDK interface yads.wb3 (not served here): only the
 * called members, doing nothing visible.
 */
package yads;

public interface wb3 {
    void cancel();
}
