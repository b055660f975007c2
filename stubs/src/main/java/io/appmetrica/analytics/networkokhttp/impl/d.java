/*
 * Stand-in for AppMetrica SDK class io.appmetrica.analytics.networkokhttp.impl.d (not served
 * here): only the called members, doing nothing visible.
 */
package io.appmetrica.analytics.networkokhttp.impl;

public class d {
}
