/*
 * Stand-in for AppMetrica SDK class io.appmetrica.analytics.location.impl.r (not served here):
 * only the called members, doing nothing visible.
 */
package io.appmetrica.analytics.location.impl;

public class r {
    public static Object a(r a0, android.location.LocationManager a1) {
        return null;
    }

    public static Object b(r a0, android.location.LocationManager a1) {
        return null;
    }
}
