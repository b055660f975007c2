/*
 * Stand-in for obfuscated Yandex Mobile Ads SDK interface yads.vy (not served here): only the
 * called members, doing nothing visible.
 */
package yads;

public interface vy {
    void a(android.graphics.drawable.Drawable a0);
}
