/*
 * Stand-in for AppMetrica SDK class io.appmetrica.analytics.impl.U5 (not served here): only the
 * called members, doing nothing visible.
 */
package io.appmetrica.analytics.impl;

public class U5 {
    public static void a(U5 a0) {
    }
}
