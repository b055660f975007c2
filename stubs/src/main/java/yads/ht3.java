/*
 * Stand-in for obfuscated Yandex Mobile Ads SDK interface yads.ht3 (not served here): only the
 * called members, doing nothing visible.
 */
package yads;

public interface ht3 {
    Object get();
}
