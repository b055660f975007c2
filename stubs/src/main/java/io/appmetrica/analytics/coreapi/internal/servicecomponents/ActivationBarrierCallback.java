/*
 * Stand-in for AppMetrica SDK interface
 * io.appmetrica.analytics.coreapi.internal.servicecomponents.ActivationBarrierCallback (not
 * served here): only the called members, doing nothing visible.
 */
package io.appmetrica.analytics.coreapi.internal.servicecomponents;

public interface ActivationBarrierCallback {
    void onWaitFinished();
}
