/*
 * Stand-in for AppMetrica SDK class io.appmetrica.analytics.networkokhttp.impl.c (not served
 * here): only the called members, doing nothing visible.
 */
package io.appmetrica.analytics.networkokhttp.impl;

public class c {
    public static okhttp3.EventListener a(d a0, okhttp3.Call a1) {
        return null;
    }
}
