/*
 * Stand-in for obfuscated Yandex Mobile Ads SDK interface yads.ic4 (not served here): only the
 * called members, doing nothing visible.
 */
package yads;

public interface ic4 {
    void a_3();
}
