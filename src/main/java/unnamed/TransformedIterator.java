/*
 * An iterator that walks another iterator and hands out transform(element) for each element
 * (guava's TransformedIterator); remove() removes from the wrapped iterator.
 */
package unnamed;

import java.util.Iterator;

public abstract class TransformedIterator implements Iterator {
    public final Iterator backingIterator;

    protected TransformedIterator(Iterator backingIterator) {
        if (backingIterator == null) throw new NullPointerException();
        this.backingIterator = backingIterator;
    }

    public abstract Object transform(Object element);

    @Override
    public final boolean hasNext() {
        return backingIterator.hasNext();
    }

    @Override
    public final Object next() {
        return transform(backingIterator.next());
    }

    @Override
    public final void remove() {
        backingIterator.remove();
    }
}
