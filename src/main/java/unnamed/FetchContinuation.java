/*
 * Holds a suspended fetch's state across resumptions: invokeSuspend stores the resumed value, sets
 * label's top bit to mark a resumption, and re-enters runSuspending with itself.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.flow.FlowCollector;

public final class FetchContinuation extends ContinuationImpl {
    public CoroutineScope scope;
    public Object result;
    public int label;
    public Job job;

    public FlowCollector collector;

    public FetchContinuation(Continuation completion) {
        super(completion);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return SuspendHelpers.runSuspending(null, null, this);
    }
}
