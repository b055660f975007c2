/*
 * Reports a misuse that AppUtils tolerates (a wrong thread, a future not yet done, a missing
 * saved-state provider) to the log as an error with the current stack, without stopping the
 * caller.
 */
package unnamed;

import android.util.Log;

public final class Logger {
    private static final String TAG = "AppUtils";

    private Logger() {
    }

    public static void log(String message) {
        Log.e(TAG, message, new IllegalStateException(message));
    }
}
