/*
 * Stand-in for obfuscated Yandex Mobile Ads SDK interface yads.m54 (not served here): only the
 * called members, doing nothing visible.
 */
package yads;

public interface m54 {
}
