/*
 * Stand-in for obfuscated Yandex Mobile Ads SDK interface yads.js (not served here): only the
 * called members, doing nothing visible.
 */
package yads;

public interface js {
}
