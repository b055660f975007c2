/*
 * Stand-in for obfuscated Yandex Mobile Ads SDK class yads.qy3 (not served here): only the called
 * members, doing nothing visible.
 */
package yads;

public class qy3 extends RuntimeException {
    public qy3(String message) {
        super(message);
    }
}
