/*
 * Stand-in for AppMetrica SDK class io.appmetrica.analytics.location.impl.u (not served here):
 * only the called members, doing nothing visible.
 */
package io.appmetrica.analytics.location.impl;

public class u {
    public static Object a(u a0, android.location.LocationManager a1) {
        return null;
    }
}
