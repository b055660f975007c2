/*
 * Stand-in for obfuscated Yandex Mobile Ads SDK interface yads.nb3 (not served here): only the
 * called members, doing nothing visible.
 */
package yads;

public interface nb3 {
    boolean a(java.util.List a0);
}
