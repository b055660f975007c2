/*
 * The Play Core connection to a remote Play Store service (in-app review/update), as
 * BinderDeathRecipient uses it: the pending calls to fail when the binder dies, and the binder to
 * release under lock.
 */
package unnamed;

import android.os.IBinder;
import android.util.Log;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

public final class RemoteServiceManager {
    public final Logger logger;
    public final String serviceName;
    /** A listener that wants binder deaths reported instead; empty when none. */
    public final WeakReference<Object> listenerRef;
    public final ArrayList<RemoteCall> pendingCalls = new ArrayList<>();
    public final Object lock = new Object();
    public IBinder binder;

    public RemoteServiceManager(String serviceName, Object listener) {
        this.serviceName = serviceName;
        this.logger = new Logger(serviceName);
        this.listenerRef = new WeakReference<>(listener);
    }

    public void releaseBinder() {
        binder = null;
    }

    /** Logs printf-style messages under the service's tag. */
    public static final class Logger {
        private final String tag;

        Logger(String tag) {
            this.tag = tag;
        }

        public void log(String format, Object... args) {
            if (Log.isLoggable(tag, Log.INFO)) Log.i(tag, String.format(format, args));
        }
    }
}
