/*
 * Stand-in for obfuscated Yandex Mobile Ads SDK interface yads.v72 (not served here): only the
 * called members, doing nothing visible.
 */
package yads;

public interface v72 {
    boolean a(android.view.MenuItem a0);
}
