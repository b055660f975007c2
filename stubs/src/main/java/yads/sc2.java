/*
 * Stand-in for obfuscated Yandex Mobile Ads SDK class yads.sc2 (not served here): only the called
 * members, doing nothing visible.
 */
package yads;

public class sc2 {
    public Object a(fk5 a0) {
        return null;
    }
}
