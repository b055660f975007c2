/*
 * Stand-in for obfuscated Yandex Mobile Ads SDK interface yads.er5 (not served here): only the
 * called members, doing nothing visible.
 */
package yads;

public interface er5 {
    boolean a_4(Object a0);
}
