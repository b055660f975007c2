/*
 * Stand-in for obfuscated Yandex Mobile Ads SDK interface yads.sb4 (not served here): only the
 * called members, doing nothing visible.
 */
package yads;

public interface sb4 {
    int a(Object a0);
}
