/*
 * Stand-in for obfuscated Yandex Mobile Ads SDK class yads.fk5 (not served here): only the called
 * members, doing nothing visible.
 */
package yads;

public class fk5 {
}
