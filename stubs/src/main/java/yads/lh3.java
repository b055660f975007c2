/*
 * Stand-in for obfuscated Yandex Mobile Ads SDK interface yads.lh3 (not served here): only the
 * called members, doing nothing visible.
 */
package yads;

public interface lh3 {
    java.util.List a();
}
