/*
 * Stand-in for AppMetrica SDK class io.appmetrica.analytics.impl.Ue (not served here): only the
 * called members, doing nothing visible.
 */
package io.appmetrica.analytics.impl;

public class Ue {
    public static boolean b(String[] a0) {
        return false;
    }
}
