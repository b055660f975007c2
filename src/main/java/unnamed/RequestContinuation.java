/*
 * Keeps the locals of a suspended RequestExecutor.execute call in fields so they survive
 * suspension.
 */
package unnamed;

public final class RequestContinuation extends ContinuationBase {
    public final RequestExecutor owner;
    public Object result;
    public int label;
    public RequestClient client;
    public RequestHandler handler;
    public RequestConfig config;
    public RequestExecutor executor;
    public Object request;

    public RequestContinuation(RequestExecutor owner, ContinuationRef completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting label's top bit marks a resumption. execute is re-entered with this
        // continuation, and this method always returns COROUTINE_SUSPENDED, whatever execute
        // returns.
        this.label |= Integer.MIN_VALUE;
        owner.execute(null, this);
        return SuspendState.COROUTINE_SUSPENDED;
    }
}
