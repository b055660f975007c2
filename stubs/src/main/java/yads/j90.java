/*
 * Stand-in for obfuscated Yandex Mobile Ads SDK interface yads.j90 (not served here): only the
 * called members, doing nothing visible.
 */
package yads;

public interface j90 {
    s22 a(vn4 a0);
}
