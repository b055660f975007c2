/*
 * runSuspending(receiver, block, completion) is a suspend function that runs block, a suspend
 * lambda, with receiver and returns its result. Its frame is a FetchContinuation: the first call
 * starts block (label 0 -> 1); when block suspended and FetchContinuation.invokeSuspend re-enters
 * with the frame (label's top bit set), the stored result is returned, or its failure thrown.
 */
package unnamed;

import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

public final class SuspendHelpers {
    private SuspendHelpers() {
    }

    public static Object runSuspending(Object receiver, Object block, Continuation completion) {
        FetchContinuation frame;
        if (completion instanceof FetchContinuation
                && (((FetchContinuation) completion).label & Integer.MIN_VALUE) != 0) {
            frame = (FetchContinuation) completion;
            frame.label -= Integer.MIN_VALUE;
        } else {
            frame = new FetchContinuation(completion);
        }
        switch (frame.label) {
            case 0: {
                frame.label = 1;
                // Either block's value, or COROUTINE_SUSPENDED when block suspended.
                return ((Function2) block).invoke(receiver, frame);
            }
            case 1:
                ResultKt.throwOnFailure(frame.result);
                return frame.result;
            default:
                throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
    }
}
