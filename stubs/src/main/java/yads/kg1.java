/*
 * Stand-in for obfuscated Yandex Mobile Ads SDK interface yads.kg1 (not served here): only the
 * called members, doing nothing visible.
 */
package yads;

public interface kg1 {
}
