/*
 * Stand-in for AppMetrica SDK class io.appmetrica.analytics.impl.K2 (not served here): only the
 * called members, doing nothing visible.
 */
package io.appmetrica.analytics.impl;

public class K2 {
    public static Object b(s2 a0, android.app.usage.UsageStatsManager a1) {
        return null;
    }
}
