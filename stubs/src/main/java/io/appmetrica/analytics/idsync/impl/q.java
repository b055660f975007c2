/*
 * Stand-in for AppMetrica SDK class io.appmetrica.analytics.idsync.impl.q (not served here): only
 * the called members, doing nothing visible.
 */
package io.appmetrica.analytics.idsync.impl;

public class q {
    public static void a(J a0, q a1, G a2) {
    }
}
