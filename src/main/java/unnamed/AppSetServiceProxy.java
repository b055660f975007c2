/*
 * Proxy of the Play services AppSet-ID service.
 */
package unnamed;

import android.os.IBinder;

public final class AppSetServiceProxy extends ServiceProxy {
    public AppSetServiceProxy(IBinder remote) {
        super(remote, "com.google.android.gms.appset.internal.IAppSetService");
    }
}
