/*
 * Stand-in for AppMetrica SDK class io.appmetrica.analytics.AppMetricaLibraryAdapterConfig (not
 * served here): only the called members, doing nothing visible.
 */
package io.appmetrica.analytics;

public class AppMetricaLibraryAdapterConfig {
}
