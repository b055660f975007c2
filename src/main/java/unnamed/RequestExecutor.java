/*
 * Runs a request as a suspend function: execute(request, continuation) returns the response, or
 * COROUTINE_SUSPENDED and later resumes the continuation with it. RequestContinuation re-enters
 * it with the saved request after a suspension.
 */
package unnamed;

import kotlin.coroutines.Continuation;

public interface RequestExecutor {
    Object execute(Object request, Continuation continuation);
}
