/*
 * Stand-in for obfuscated Yandex Mobile Ads SDK interface yads.ob3 (not served here): only the
 * called members, doing nothing visible.
 */
package yads;

public interface ob3 {
    void invoke(Object a0);
}
