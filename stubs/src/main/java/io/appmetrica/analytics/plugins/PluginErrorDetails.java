/*
 * Stand-in for AppMetrica SDK class io.appmetrica.analytics.plugins.PluginErrorDetails (not
 * served here): only the called members, doing nothing visible.
 */
package io.appmetrica.analytics.plugins;

public class PluginErrorDetails {
}
