/*
 * Stand-in for obfuscated Yandex Mobile Ads SDK interface yads.qe2 (not served here): only the
 * called members, doing nothing visible.
 */
package yads;

public interface qe2 {
}
