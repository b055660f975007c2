/*
 * Stand-in for obfuscated Yandex Mobile Ads SDK class yads.r26 (not served here): only the called
 * members, doing nothing visible.
 */
package yads;

public class r26 {
}
