/*
 * Stand-in for obfuscated Yandex Mobile Ads SDK class yads.q23 (not served here): only the called
 * members, doing nothing visible.
 */
package yads;

public class q23 {
}
