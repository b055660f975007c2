/*
 * Stand-in for obfuscated Yandex Mobile Ads SDK interface yads.mx (not served here): only the
 * called members, doing nothing visible.
 */
package yads;

public interface mx {
    nx a(android.os.Bundle a0);
}
