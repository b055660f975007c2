/*
 * Stand-in for the obfuscated Play services class com.google.android.gms.common.internal.a (the
 * BaseGmsClient of the bundled ads/AppSet code, not in any served artifact): its service
 * connection state as GmsServiceConnection and AdEventHandler touch it. p() is getService().
 */
package com.google.android.gms.common.internal;

import android.os.Handler;
import android.os.IInterface;
import android.os.Looper;

import java.util.concurrent.atomic.AtomicInteger;

public class a {
    public final Handler g = new Handler(Looper.getMainLooper());
    public final Object h = new Object();
    public final Object i = new Object();
    public IInterface j;
    public int o = 1;
    public boolean v;
    public final AtomicInteger x = new AtomicInteger();
    public IInterface service;

    public IInterface p() {
        synchronized (h) {
            if (service == null) throw new IllegalStateException("Not connected. Call connect() and wait for onConnected() to be called.");
            return service;
        }
    }
}
