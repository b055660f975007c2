/*
 * Stand-in for obfuscated Yandex Mobile Ads SDK class yads.rp (not served here): only the called
 * members, doing nothing visible.
 */
package yads;

public class rp {
}
