/*
 * Stand-in for AppMetrica SDK interface io.appmetrica.analytics.impl.Ve (not served here): only
 * the called members, doing nothing visible.
 */
package io.appmetrica.analytics.impl;

public interface Ve {
    boolean a();
}
