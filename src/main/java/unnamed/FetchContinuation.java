/*
 * Holds a suspended fetch's state across resumptions: invokeSuspend stores the resumed value, sets
 * label's top bit to mark a resumption, and re-enters runSuspending with itself.
 */
package unnamed;

public final class FetchContinuation extends ContinuationBase {
    public ScopeHandle scope;
    public Object result;
    public int label;
    public JobHandle job;

    public ValueCollector collector;

    public FetchContinuation(ContinuationRef completion) {
        super(completion);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return SuspendHelpers.runSuspending(null, null, this);
    }
}
