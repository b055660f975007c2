/*
 * Stand-in for obfuscated Yandex Mobile Ads SDK class yads.ux2 (not served here): only the called
 * members, doing nothing visible.
 */
package yads;

public class ux2 {
}
