/*
 * Stand-in for obfuscated Yandex Mobile Ads SDK interface yads.hj1 (not served here): only the
 * called members, doing nothing visible.
 */
package yads;

public interface hj1 {
}
