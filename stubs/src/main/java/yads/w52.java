/*
 * Stand-in for obfuscated Yandex Mobile Ads SDK class yads.w52 (not served here): only the called
 * members, doing nothing visible.
 */
package yads;

public class w52 {
}
