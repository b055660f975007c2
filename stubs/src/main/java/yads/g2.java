/*
 * Stand-in for obfuscated Yandex Mobile Ads SDK interface yads.g2 (not served here): only the
 * called members, doing nothing visible.
 */
package yads;

public interface g2 {
    void c();
}
