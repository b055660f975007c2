/*
 * Stand-in for AppMetrica SDK class io.appmetrica.analytics.impl.e0 (not served here): only the
 * called members, doing nothing visible.
 */
package io.appmetrica.analytics.impl;

public class e0 {
    public static void a(e0 a0, android.content.Context a1, io.appmetrica.analytics.AppMetricaLibraryAdapterConfig a2) {
    }
}
