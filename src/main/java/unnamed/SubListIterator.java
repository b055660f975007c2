/*
 * The list iterator of a SubList: walks the view's window of the shared array, and adds, removes
 * and sets through the view so every enclosing view and the root stay in step. Each call first
 * checks that the root's modCount still matches the one seen last, so a change made elsewhere
 * throws ConcurrentModificationException.
 */
package unnamed;

import java.util.ConcurrentModificationException;
import java.util.ListIterator;
import java.util.NoSuchElementException;

public final class SubListIterator implements ListIterator {
    private final SubList list;
    private int index;
    private int lastIndex = -1;
    private int expectedModCount;

    public SubListIterator(SubList list, int index) {
        this.list = list;
        this.index = index;
        this.expectedModCount = ArrayListBuilder.getModCount(list.root);
    }

    private void checkForComodification() {
        if (ArrayListBuilder.getModCount(list.root) != expectedModCount) {
            throw new ConcurrentModificationException();
        }
    }

    @Override
    public boolean hasNext() {
        return index < list.size;
    }

    @Override
    public boolean hasPrevious() {
        return index > 0;
    }

    @Override
    public int nextIndex() {
        return index;
    }

    @Override
    public int previousIndex() {
        return index - 1;
    }

    @Override
    public Object next() {
        checkForComodification();
        if (index >= list.size) {
            throw new NoSuchElementException();
        }
        lastIndex = index++;
        return list.elements[list.offset + lastIndex];
    }

    @Override
    public Object previous() {
        checkForComodification();
        if (index <= 0) {
            throw new NoSuchElementException();
        }
        lastIndex = --index;
        return list.elements[list.offset + lastIndex];
    }

    @Override
    public void add(Object element) {
        checkForComodification();
        list.add(index++, element);
        lastIndex = -1;
        expectedModCount = ArrayListBuilder.getModCount(list.root);
    }

    @Override
    public void remove() {
        checkForComodification();
        if (lastIndex == -1) {
            throw new IllegalStateException("Call next() or previous() before removing element from the iterator.");
        }
        list.removeAtIndex(lastIndex);
        index = lastIndex;
        lastIndex = -1;
        expectedModCount = ArrayListBuilder.getModCount(list.root);
    }

    @Override
    public void set(Object element) {
        checkForComodification();
        if (lastIndex == -1) {
            throw new IllegalStateException("Call next() or previous() before replacing element from the iterator.");
        }
        list.set(lastIndex, element);
    }
}
