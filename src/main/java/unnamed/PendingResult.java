/*
 * A result that arrives later: a guava ListenableFuture the code completes itself (complete or
 * fail), with addListener(executor, TaskResultListener) for the Play review flow MainActivity
 * starts (PlayFlowManager.requestInfo).
 */
package unnamed;

import com.google.common.util.concurrent.AbstractFuture;

import java.util.concurrent.Executor;

public final class PendingResult<V> extends AbstractFuture<V> {

    public boolean complete(V value) {
        return set(value);
    }

    public boolean fail(Throwable error) {
        return setException(error);
    }

    /** Runs listener.onComplete(this) on executor once this result is done. */
    public void addListener(Executor executor, TaskResultListener listener) {
        addListener(() -> listener.onComplete(this), executor);
    }
}
