/*
 * Receives bind and unbind callbacks for one indexed service connection and turns each into a
 * message on the client's handler g. A null binder produces message 5 or 4, depending on whether
 * the state read under lock h equals 3. A real binder is stored in field j under lock i and
 * announced with message 7 carrying a ServiceConnectedTask. On disconnect, j is cleared under the
 * same lock and message 6 is sent.
 */
package unnamed;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.Handler;
import android.os.IBinder;
import android.os.IInterface;

public final class GmsServiceConnection implements ServiceConnection {
    public final com.google.android.gms.common.internal.a client;
    public final int connectionIndex;

    public GmsServiceConnection(com.google.android.gms.common.internal.a client, int connectionIndex) {
        this.client = client;
        this.connectionIndex = connectionIndex;
    }

    @Override // android.content.ServiceConnection
    public final void onServiceConnected(ComponentName componentName, IBinder iBinder) {
        com.google.android.gms.common.internal.a client = this.client;
        if (iBinder == null) {
            int state;
            // The state is read under lock h so the 3-versus-other decision uses a consistent
            // value.
            synchronized (client.h) {
                state = client.o;
            }
            int what;
            if (state == 3) {
                // Only in state 3 is v set and code 5 sent; every other state sends 4. Both carry
                // arg1 from x.get() and arg2 16.
                client.v = true;
                what = 5;
            } else {
                what = 4;
            }
            Handler handler = client.g;
            handler.sendMessage(handler.obtainMessage(what, client.x.get(), 16));
            return;
        }
        synchronized (client.i) {
            com.google.android.gms.common.internal.a lockedClient = this.client;
            IInterface queryLocalInterface = iBinder.queryLocalInterface("com.google.android.gms.common.internal.IGmsServiceBroker");
            // A local ServiceBrokerProxy is reused directly; any other binder, including a remote
            // one whose local query returns null, is wrapped in a new proxy.
            lockedClient.j = queryLocalInterface != null && queryLocalInterface instanceof ServiceBrokerProxy
                    ? (ServiceBrokerProxy) queryLocalInterface
                    : new ServiceBrokerProxy(iBinder);
        }
        com.google.android.gms.common.internal.a connectedClient = this.client;
        int index = this.connectionIndex;
        ServiceConnectedTask connectedTask = new ServiceConnectedTask(connectedClient, 0);
        Handler handler = connectedClient.g;
        // Message 7 carries the connection index as arg1, -1 as arg2, and the task as its object.
        handler.sendMessage(handler.obtainMessage(7, index, -1, connectedTask));
    }

    @Override // android.content.ServiceConnection
    public final void onServiceDisconnected(ComponentName componentName) {
        synchronized (this.client.i) {
            // j is cleared under lock i, the same lock used when it was set, before message 6 is
            // sent with arg2 1.
            this.client.j = null;
        }
        Handler handler = this.client.g;
        handler.sendMessage(handler.obtainMessage(6, this.connectionIndex, 1));
    }
}
