/*
 * Stand-in for obfuscated Yandex Mobile Ads SDK interface yads.r22 (not served here): only the
 * called members, doing nothing visible.
 */
package yads;

public interface r22 {
    boolean a(sq4 a0);
}
