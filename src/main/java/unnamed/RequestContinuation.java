/*
 * Keeps the locals of a suspended RequestExecutor.execute call in fields so they survive
 * suspension.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class RequestContinuation extends ContinuationImpl {
    public final RequestExecutor owner;
    public Object result;
    public int label;
    public RequestClient client;
    public RequestHandler handler;
    public RequestConfig config;
    public RequestExecutor executor;
    public Object request;

    public RequestContinuation(RequestExecutor owner, Continuation completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting label's top bit marks a resumption. execute is re-entered with this
        // continuation, and its result (a value or COROUTINE_SUSPENDED) is passed on.
        this.label |= Integer.MIN_VALUE;
        return owner.execute(null, this);
    }
}
