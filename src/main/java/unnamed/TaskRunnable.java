/*
 * The AppSet local fallback's work (kind 14), run on the fallback helper's executor: completes the
 * task with the helper's app-scoped id.
 */
package unnamed;

import com.google.android.gms.tasks.TaskCompletionSource;

public final class TaskRunnable implements Runnable {
    public final AppSetHelper helper;
    public final TaskCompletionSource source;
    public final int kind;

    public TaskRunnable(AppSetHelper helper, TaskCompletionSource source, int kind) {
        this.helper = helper;
        this.source = source;
        this.kind = kind;
    }

    @Override
    public void run() {
        source.trySetResult(helper.localId());
    }
}
