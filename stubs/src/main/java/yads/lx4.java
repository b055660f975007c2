/*
 * Stand-in for obfuscated Yandex Mobile Ads SDK interface yads.lx4 (not served here): only the
 * called members, doing nothing visible.
 */
package yads;

public interface lx4 {
    void b(Exception a0);
}
