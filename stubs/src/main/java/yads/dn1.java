/*
 * Stand-in for obfuscated Yandex Mobile Ads SDK class yads.dn1 (not served here): only the called
 * members, doing nothing visible.
 */
package yads;

public class dn1 {
}
