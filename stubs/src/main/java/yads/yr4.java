/*
 * Stand-in for obfuscated Yandex Mobile Ads SDK interface yads.yr4 (not served here): only the
 * called members, doing nothing visible.
 */
package yads;

public interface yr4 {
    String a_4();
}
