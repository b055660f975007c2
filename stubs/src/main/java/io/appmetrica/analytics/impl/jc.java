/*
 * Stand-in for AppMetrica SDK class io.appmetrica.analytics.impl.jc (not served here): only the
 * called members, doing nothing visible.
 */
package io.appmetrica.analytics.impl;

public class jc {
    public static void a(jc a0, boolean a1) {
    }
}
