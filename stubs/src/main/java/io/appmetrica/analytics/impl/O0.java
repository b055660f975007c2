/*
 * Stand-in for AppMetrica SDK class io.appmetrica.analytics.impl.O0 (not served here): only the
 * called members, doing nothing visible.
 */
package io.appmetrica.analytics.impl;

public class O0 {
    public static void a(O0 a0, io.appmetrica.analytics.plugins.PluginErrorDetails a1, String a2) {
    }
}
