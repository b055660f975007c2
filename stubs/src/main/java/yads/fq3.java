/*
 * Stand-in for obfuscated Yandex Mobile Ads SDK class yads.fq3 (not served here): only the called
 * members, doing nothing visible.
 */
package yads;

public class fq3 {
}
