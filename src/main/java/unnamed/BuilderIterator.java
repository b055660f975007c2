/*
 * The iterator behind a sequence{} block (kotlin's SequenceBuilderIterator): the block runs as a
 * coroutine (nextStep) that suspends at each yield. hasNext resumes it until it yields a value or
 * an iterator, or finishes; next hands out what it yielded.
 */
package unnamed;

import java.util.Iterator;
import java.util.NoSuchElementException;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.jvm.internal.markers.KMappedMarker;
import kotlin.sequences.SequenceScope;

public final class BuilderIterator extends SequenceScope implements Iterator, Continuation, KMappedMarker {
    /**
     * The states go NOT_READY (resume the block), MANY_NOT_READY (a yielded iterator whose next
     * element is unchecked), MANY_READY and READY (an element is waiting), DONE (the block ended)
     * and FAILED (the block is running or threw).
     */
    private static final int NOT_READY = 0;
    private static final int MANY_NOT_READY = 1;
    private static final int MANY_READY = 2;
    private static final int READY = 3;
    private static final int DONE = 4;
    private static final int FAILED = 5;

    private int state = NOT_READY;
    private Object nextValue;
    private Iterator nextIterator;
    /**
     * The block's continuation from its last suspension. hasNext takes it and clears it before
     * resuming, so it must hold the block's start before the first call.
     */
    public Continuation nextStep;

    @Override
    public boolean hasNext() {
        while (true) {
            switch (state) {
                case NOT_READY:
                    break;
                case MANY_NOT_READY:
                    // Once the yielded iterator is used up it is dropped, and the loop goes on to
                    // resume the block.
                    if (nextIterator.hasNext()) {
                        state = MANY_READY;
                        return true;
                    }
                    nextIterator = null;
                    break;
                case DONE:
                    return false;
                case READY:
                case MANY_READY:
                    return true;
                default:
                    throw exceptionalState();
            }
            // Failed until the block suspends again or ends, so an exception leaves it failed.
            state = FAILED;
            Continuation step = nextStep;
            nextStep = null;
            // This runs the block on this thread until its next yield, which sets READY or
            // MANY_READY, or its end, which sets DONE through resumeWith; the loop then reads the
            // new state.
            step.resumeWith(Unit.INSTANCE);
        }
    }

    @Override
    public Object next() {
        switch (state) {
            case NOT_READY:
            case MANY_NOT_READY:
                if (!hasNext()) {
                    throw new NoSuchElementException();
                }
                // hasNext has just left READY or MANY_READY, so this call takes one of those
                // branches.
                return next();
            case MANY_READY:
                state = MANY_NOT_READY;
                return nextIterator.next();
            case READY:
                state = NOT_READY;
                Object result = nextValue;
                // Cleared so the iterator keeps no reference to a value it has handed out.
                nextValue = null;
                return result;
            default:
                throw exceptionalState();
        }
    }

    private RuntimeException exceptionalState() {
        // For example, next after the end gives NoSuchElementException, while a call in the FAILED
        // state gives IllegalStateException naming state 5.
        if (state == DONE) {
            return new NoSuchElementException();
        }
        return new IllegalStateException("Unexpected state of the iterator: " + state);
    }

    @Override
    public Object yield(Object value, Continuation continuation) {
        nextValue = value;
        state = READY;
        nextStep = continuation;
        return IntrinsicsKt.getCOROUTINE_SUSPENDED();
    }

    @Override
    public Object yieldAll(Iterator iterator, Continuation continuation) {
        // An empty iterator does not suspend the block, so the iterator never sits in a MANY state
        // with nothing to give.
        if (!iterator.hasNext()) {
            return Unit.INSTANCE;
        }
        nextIterator = iterator;
        state = MANY_READY;
        nextStep = continuation;
        return IntrinsicsKt.getCOROUTINE_SUSPENDED();
    }

    // Continuation: the block has ended, normally or by throwing.

    @Override
    public void resumeWith(Object result) {
        // A block that threw rethrows here, out of hasNext, and the state stays FAILED.
        ResultKt.throwOnFailure(result);
        state = DONE;
    }

    @Override
    public CoroutineContext getContext() {
        return EmptyCoroutineContext.INSTANCE;
    }
}
