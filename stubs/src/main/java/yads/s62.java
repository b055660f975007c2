/*
 * Stand-in for obfuscated Yandex Mobile Ads SDK interface yads.s62 (not served here): only the
 * called members, doing nothing visible.
 */
package yads;

public interface s62 {
    n62[] b_3();
}
