/*
 * Stand-in for AppMetrica SDK class io.appmetrica.analytics.AppMetricaConfig (not served here):
 * only the called members, doing nothing visible.
 */
package io.appmetrica.analytics;

public class AppMetricaConfig {
}
