/*
 * Stand-in for AppMetrica SDK class io.appmetrica.analytics.idsync.impl.G (not served here): only
 * the called members, doing nothing visible.
 */
package io.appmetrica.analytics.idsync.impl;

public class G {
}
