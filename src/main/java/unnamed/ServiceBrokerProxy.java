/*
 * Proxy of the Play services broker (IGmsServiceBroker) a connected GMS client talks to
 * (GmsServiceConnection stores it in the client).
 */
package unnamed;

import android.os.IBinder;

public final class ServiceBrokerProxy extends ServiceProxy {
    public ServiceBrokerProxy(IBinder remote) {
        super(remote, "com.google.android.gms.common.internal.IGmsServiceBroker");
    }
}
