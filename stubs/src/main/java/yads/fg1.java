/*
 * Stand-in for obfuscated Yandex Mobile Ads SDK interface yads.fg1 (not served here): only the
 * called members, doing nothing visible.
 */
package yads;

public interface fg1 {
    void a(String a0, String a1);
}
