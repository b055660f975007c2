/*
 * A read-only iterator over what a LazyIterable of kind 2 wraps (an Iterable or a Sequence): it
 * passes hasNext and next through and refuses remove, so the wrapped collection cannot be changed
 * through the sequence.
 */
package unnamed;

import java.util.Iterator;

import kotlin.jvm.internal.markers.KMappedMarker;
import kotlin.sequences.Sequence;

public final class DelegatingIterator implements Iterator, KMappedMarker {
    private final Iterator delegate;

    public DelegatingIterator(LazyIterable owner) {
        Object source = owner.source;
        this.delegate = source instanceof Sequence
                ? ((Sequence) source).iterator()
                : ((Iterable) source).iterator();
    }

    @Override
    public boolean hasNext() {
        return delegate.hasNext();
    }

    @Override
    public Object next() {
        return delegate.next();
    }

    @Override
    public void remove() {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }
}
