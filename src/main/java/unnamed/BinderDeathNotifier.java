/*
 * Reports a remote Play service's binder death to whoever registered for it (the listener held by
 * RemoteServiceManager); the app registers none, so a report is only logged.
 */
package unnamed;

import android.util.Log;

public final class BinderDeathNotifier {
    private BinderDeathNotifier() {
    }

    public static void notifyDeath() {
        Log.w("PlayCore", "remote service binder died");
    }
}
