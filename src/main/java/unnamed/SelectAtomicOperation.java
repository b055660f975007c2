/*
 * A one-shot conditional step in linked-node updates. compute succeeds with null only while the
 * source's state is still the expected object, and otherwise returns the FAILED marker. onDecided
 * then atomically swaps this operation, in the node it was installed in, for either the parent
 * node or the pending node.
 */
package unnamed;

import kotlinx.coroutines.internal.LockFreeLinkedListKt;
import kotlinx.coroutines.internal.Symbol;

public final class SelectAtomicOperation extends AtomicOperation {
    /**
     * Not final and set from outside. It must be non-null by the time a successful decision
     * arrives, or onDecided throws NullPointerException.
     */
    public HeadNode nextNode;
    public final StateSource source;
    public final Object expected;
    public final HeadNode parentNode;

    public SelectAtomicOperation(HeadNode parentNode, StateSource source, Object expected) {
        super();
        this.source = source;
        this.expected = expected;
        this.parentNode = parentNode;
    }

    @Override
    public final void onDecided(Object affected, Object failure) {
        HeadNode affectedNode = (HeadNode) affected;
        boolean success = (failure == null);
        // A null failure means success and installs parentNode. Otherwise nextNode is installed.
        // If the chosen node is null, nothing is swapped.
        HeadNode next = success ? this.parentNode : this.nextNode;

        if (next != null) {
            // Swap this operation for the chosen node while this operation is still installed
            while (true) {
                if (HeadNode.c.compareAndSet(affectedNode, this, next)) {
                    // After a successful swap, the pending node is handed to parentNode.f.
                    if (success) {
                        HeadNode add = this.nextNode;
                        if (add == null) throw new NullPointerException();
                        parentNode.f(add);
                    }
                    return;
                }
                // The loop retries only while this operation is still the installed value. Once
                // another thread has replaced it, the swap is dropped.
                if (HeadNode.c.get(affectedNode) != this)
                    return;
            }
        }
    }

    @Override
    public final Symbol compute(Object affected) {
        // The state is compared by reference, not with equals.
        if (source.getState() == expected) return null;
        else return (Symbol) LockFreeLinkedListKt.getCONDITION_FALSE();
    }
}
