/*
 * Runnable that finishes a step by kind. 16: hands a freshly fetched schedule (MultiTaskRunnable
 * kind 7) to MainActivity.bindScheduleDays on the main thread, if the activity behind the weak
 * reference is still alive. 0: Guava's future callback listener (AppUtils.addCallback): reports
 * the done future's value or failure to its FutureCallback.
 */
package unnamed;

import com.app.classsicradio.activities.MainActivity;
import com.google.common.util.concurrent.FutureCallback;
import com.google.common.util.concurrent.Futures;

import java.lang.ref.WeakReference;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;

public final class CallbackRunnable implements Runnable {
    public final Object first;
    public final Object second;
    public final int kind;

    public CallbackRunnable(Object first, Object second, int kind) {
        this.first = first;
        this.second = second;
        this.kind = kind;
    }

    @Override
    public void run() {
        switch (kind) {
            case 16: {
                MainActivity activity = (MainActivity) ((WeakReference) first).get();
                // A finished or destroyed activity is skipped; the schedule stays in
                // MainActivity.currentSchedule for the next instance's onCreate.
                if (activity == null || activity.isFinishing() || activity.isDestroyed()) return;
                activity.bindScheduleDays((DataHolder) second);
                return;
            }
            case 0: {
                FutureCallback callback = (FutureCallback) second;
                Object value;
                try {
                    value = Futures.getDone((Future) first);
                } catch (ExecutionException e) {
                    callback.onFailure(e.getCause());
                    return;
                } catch (RuntimeException | Error e) {
                    callback.onFailure(e);
                    return;
                }
                callback.onSuccess(value);
                return;
            }
            default:
                break;
        }
    }
}
