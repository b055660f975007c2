/*
 * Stand-in for obfuscated Yandex Mobile Ads SDK interface yads.re1 (not served here): only the
 * called members, doing nothing visible.
 */
package yads;

public interface re1 {
    boolean a(android.net.Uri a0, android.view.View a1);
}
