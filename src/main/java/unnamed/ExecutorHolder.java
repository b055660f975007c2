/*
 * Holds the executor MainActivity hands the Play review flow's listener to: it runs tasks on the
 * main thread, where the flow may touch the activity.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

public final class ExecutorHolder {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    public static final Executor executor = MAIN::post;

    private ExecutorHolder() {
    }
}
