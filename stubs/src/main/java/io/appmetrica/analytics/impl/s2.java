/*
 * Stand-in for AppMetrica SDK class io.appmetrica.analytics.impl.s2 (not served here): only the
 * called members, doing nothing visible.
 */
package io.appmetrica.analytics.impl;

public class s2 {
}
