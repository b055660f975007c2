/*
 * Reacts to the death of a remote binder owned by a RemoteServiceManager. If the manager's
 * listenerRef is empty, every pending call is failed with a RemoteException, the list is emptied
 * and the binder is released under the manager's lock. Otherwise the event is passed on to
 * BinderDeathNotifier.
 */
package unnamed;

import android.os.IBinder;
import android.os.RemoteException;

import java.util.ArrayList;

public final class BinderDeathRecipient implements IBinder.DeathRecipient {
    public final RemoteServiceManager owner;

    public BinderDeathRecipient(RemoteServiceManager manager) {
        this.owner = manager;
    }

    @Override // android.os.IBinder.DeathRecipient
    public final void binderDied() {
        RemoteServiceManager manager = this.owner;
        manager.logger.log("reportBinderDeath", new Object[0]);
        // Only an empty listener reference leads to the local cleanup; a held listener sends the
        // event down the notifier path instead.
        if (manager.listenerRef.get() == null) {
            manager.logger.log("%s : Binder has died.", manager.serviceName);
            // Fail every pending call with the binder death
            ArrayList pendingCalls = manager.pendingCalls;
            int size = pendingCalls.size();
            int index = 0;
            // The loop bound is the size read before the loop. Calls without a completion are
            // skipped here but still removed by the clear below.
            while (index < size) {
                Object item = pendingCalls.get(index);
                index++;
                RemoteCall call = (RemoteCall) item;
                // The message is built with String.valueOf, so a null service name yields "null :
                // Binder has died.".
                RemoteException remoteException = new RemoteException(String.valueOf(manager.serviceName).concat(" : Binder has died."));
                com.google.android.gms.tasks.TaskCompletionSource taskCompletionSource = call.completion;
                if (taskCompletionSource != null) {
                    taskCompletionSource.setException(remoteException);
                }
            }
            manager.pendingCalls.clear();
            synchronized (manager.lock) {
                manager.releaseBinder();
            }
            return;
        }
        BinderDeathNotifier.notifyDeath();
    }
}
