/*
 * Stand-in for AppMetrica SDK interface
 * io.appmetrica.analytics.coreapi.internal.backport.FunctionWithThrowable (not served here): only
 * the called members, doing nothing visible.
 */
package io.appmetrica.analytics.coreapi.internal.backport;

public interface FunctionWithThrowable {
    Object apply_2(Object a0) throws Throwable;
}
