/*
 * A growable array list that can be frozen (kotlin's ListBuilder, the root of SubList views):
 * backing[0, length) holds the elements; every structural change bumps modCount, growth may
 * replace backing with a larger array, and once build() sets isReadOnly every write throws.
 * The *Internal methods take absolute indexes and are what SubList views call.
 */
package unnamed;

import java.util.Arrays;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.RandomAccess;

public final class ArrayListBuilder extends MutableListBase implements RandomAccess {
    /**
     * A shared frozen empty list. build() returns it in place of any builder that holds no
     * elements.
     */
    public static final ArrayListBuilder EMPTY = new ArrayListBuilder(0);

    static {
        EMPTY.isReadOnly = true;
    }

    /**
     * Slots from length up to backing.length are spare capacity. The remove methods null them out
     * again so removed objects are not kept alive.
     */
    public Object[] backing;
    private int length;
    public boolean isReadOnly;

    public ArrayListBuilder(int initialCapacity) {
        super(0);
        // Zero is allowed. The first add then grows the array to exactly the required size.
        if (initialCapacity < 0) {
            throw new IllegalArgumentException("capacity must be non-negative.");
        }
        this.backing = new Object[initialCapacity];
    }

    public static int getModCount(ArrayListBuilder builder) {
        return builder.modCount;
    }

    /** Freezes the list and returns it; later writes throw UnsupportedOperationException. */
    public List build() {
        // Calling build() a second time throws. An empty builder is frozen too, even though EMPTY
        // is returned instead of it.
        checkMutable();
        isReadOnly = true;
        return length > 0 ? this : EMPTY;
    }

    private void checkMutable() {
        if (isReadOnly) {
            throw new UnsupportedOperationException();
        }
    }

    private void ensureExtraCapacity(int n) {
        int required = length + n;
        if (required > backing.length) {
            // Grows by half, or to the required size if that is larger. For example, capacity 10
            // grows to 15, but adding 20 elements to 10 full slots gives 30. Capacity 0 grows to 1
            // for a single add.
            int grown = backing.length + (backing.length >> 1);
            backing = Arrays.copyOf(backing, Math.max(grown, required));
        }
    }

    @Override
    public int getSize() {
        return length;
    }

    @Override
    public Object get(int index) {
        // Indexes are checked against length, not capacity, so spare slots are never returned.
        IndexChecks.checkElementIndex(index, length);
        return backing[index];
    }

    @Override
    public Object set(int index, Object element) {
        // Replacing an element is not a structural change, so modCount is left alone.
        checkMutable();
        IndexChecks.checkElementIndex(index, length);
        Object old = backing[index];
        backing[index] = element;
        return old;
    }

    @Override
    public void add(int index, Object element) {
        checkMutable();
        // A position index allows index == length, which appends at the end.
        IndexChecks.checkPositionIndex(index, length);
        addInternal(index, element);
    }

    @Override
    public Object removeAtIndex(int index) {
        checkMutable();
        IndexChecks.checkElementIndex(index, length);
        return removeAtInternal(index);
    }

    @Override
    public List subList(int fromIndex, int toIndex) {
        IndexChecks.checkRangeIndexes(fromIndex, toIndex, length);
        // The view covers toIndex - fromIndex elements starting at fromIndex. This builder is
        // passed as its root, and its changes go through the *Internal methods.
        return new SubList(backing, fromIndex, toIndex - fromIndex, null, this);
    }

    /**
     * The *Internal methods do no range or mutability checks. Callers must already have checked
     * the index and the count.
     */
    public void addInternal(int index, Object element) {
        modCount++;
        ensureExtraCapacity(1);
        // Shifts the tail right by one. For example, with length 4, inserting at 1 moves elements
        // 1..3 to 2..4.
        System.arraycopy(backing, index, backing, index + 1, length - index);
        backing[index] = element;
        length++;
    }

    public void addAllInternal(int index, Collection elements, int n) {
        modCount++;
        ensureExtraCapacity(n);
        System.arraycopy(backing, index, backing, index + n, length - index);
        // Takes exactly n items from the iterator, so n must equal the collection's size. A
        // smaller collection makes next() throw, and a larger one has its extra items ignored.
        Iterator it = elements.iterator();
        for (int i = 0; i < n; i++) {
            backing[index + i] = it.next();
        }
        length += n;
    }

    public Object removeAtInternal(int index) {
        modCount++;
        Object removed = backing[index];
        System.arraycopy(backing, index + 1, backing, index, length - index - 1);
        // Nulls the vacated last slot so the removed reference is not kept.
        backing[--length] = null;
        return removed;
    }

    public void removeRangeInternal(int start, int count) {
        // A count of 0 changes nothing: the copy moves the tail onto itself and the fill covers an
        // empty range.
        if (count > 0) {
            modCount++;
        }
        // For example, with length 6, start 1 and count 2, elements 3..5 move to 1..3, slots 4..5
        // are nulled, and length becomes 4.
        System.arraycopy(backing, start + count, backing, start, length - start - count);
        Arrays.fill(backing, length - count, length, null);
        length -= count;
    }

    /**
     * Keeps (retain) or drops (not retain) the elements of [start, start + count) that are in
     * elements, closing the gaps; returns how many were removed.
     */
    public int batchRemove(int start, int count, Collection elements, boolean retain) {
        int kept = 0;
        for (int i = 0; i < count; i++) {
            Object element = backing[start + i];
            // With retain true, elements found in the collection are kept. With retain false, they
            // are dropped. Kept elements are packed forward in their original order.
            if (elements.contains(element) == retain) {
                backing[start + kept++] = element;
            }
        }
        int removed = count - kept;
        // Closes the gap left by dropped elements. For example, if the range [2, 5) keeps one
        // element, the tail that started at 5 moves to 3 and removed is 2.
        System.arraycopy(backing, start + count, backing, start + kept, length - start - count);
        Arrays.fill(backing, length - removed, length, null);
        // modCount changes only when at least one element was actually removed.
        if (removed > 0) {
            modCount++;
        }
        length -= removed;
        return removed;
    }
}
