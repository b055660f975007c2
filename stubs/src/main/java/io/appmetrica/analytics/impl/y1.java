/*
 * Stand-in for AppMetrica SDK class io.appmetrica.analytics.impl.y1 (not served here): only the
 * called members, doing nothing visible.
 */
package io.appmetrica.analytics.impl;

public class y1 {
    public void b(android.content.Context a0, io.appmetrica.analytics.AppMetricaConfig a1) {
    }
}
