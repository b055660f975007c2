/*
 * A multi-step operation on linked nodes that is decided exactly once (kotlinx.coroutines'
 * AtomicOp, which this extends): compute checks the condition and returns null to go ahead or a
 * failure marker; onDecided then applies the outcome to the node the operation was installed in.
 */
package unnamed;

import kotlinx.coroutines.internal.AtomicOp;
import kotlinx.coroutines.internal.Symbol;

public abstract class AtomicOperation extends AtomicOp {
    protected AtomicOperation() {
        super();
    }

    public abstract Symbol compute(Object affected);

    public abstract void onDecided(Object affected, Object failure);

    @Override
    public final Object prepare(Object affected) {
        return compute(affected);
    }

    @Override
    public final void complete(Object affected, Object failure) {
        onDecided(affected, failure);
    }
}
