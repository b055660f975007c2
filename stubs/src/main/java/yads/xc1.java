/*
 * Stand-in for obfuscated Yandex Mobile Ads SDK class yads.xc1 (not served here): only the called
 * members, doing nothing visible.
 */
package yads;

public class xc1 {
}
