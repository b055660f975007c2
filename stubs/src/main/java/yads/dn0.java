/*
 * Stand-in for obfuscated Yandex Mobile Ads SDK interface yads.dn0 (not served here): only the
 * called members, doing nothing visible.
 */
package yads;

public interface dn0 {
}
