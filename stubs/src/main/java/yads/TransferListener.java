/*
 * Stand-in for obfuscated Yandex Mobile Ads SDK interface yads.TransferListener (not served
 * here): only the called members, doing nothing visible.
 */
package yads;

public interface TransferListener {
}
