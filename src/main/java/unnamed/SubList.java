/*
 * Provides a live view over a range of an ArrayListBuilder's backing array. Reads happen in place,
 * and structural changes are forwarded up through any parent views to the root. Each view stores
 * an absolute offset into the shared array and its own size. A mutation adds offset to the
 * view-relative index, walks the parent chain so each enclosing view adjusts its size, then
 * re-reads the array from the root. A per-view modCount is compared with the root's on each
 * access, and a mismatch goes to a ConcurrentModificationException.
 */
package unnamed;

import java.io.Serializable;
import java.util.Arrays;
import java.util.Collection;
import java.util.ConcurrentModificationException;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.RandomAccess;

import kotlin.collections.ArraysKt;

public final class SubList extends MutableListBase implements RandomAccess, Serializable {
    /**
     * Cached reference to the root's backing array; replaced after every add because the root may
     * have moved its data into a new array.
     */
    public Object[] elements;
    /**
     * Absolute index in elements where this view starts, already including every ancestor's
     * offset.
     */
    public final int offset;
    public int size;
    /**
     * Enclosing view, or null when this view was taken directly from the root; mutations pass
     * through it so its size stays in step.
     */
    public final SubList parent;
    /**
     * Owner of the storage, the modification count and the read-only flag that every check here
     * consults.
     */
    public final ArrayListBuilder root;

    public SubList(Object[] array, int offset, int length, SubList subList, ArrayListBuilder modCountInfo) {
        super(0);
        this.offset = offset;
        this.size = length;
        this.parent = subList;
        this.root = modCountInfo;
        // Starts equal to the root's count, so the view stays valid until the root is changed by
        // something other than this view.
        this.modCount = ArrayListBuilder.getModCount(modCountInfo);
        this.elements = array;
    }

    public static final int getModCount(SubList subList) {
        return subList.modCount;
    }

    @Override
    public final int getSize() {
        // Even reading the size validates first, so it fails after an outside change.
        checkForComodification();
        return this.size;
    }

    /**
     * index is absolute, and count is added to size as given, so it must equal the number of
     * elements the collection supplies.
     */
    public final void addAllInternal(int index, Collection collection, int count) {
        this.modCount++;
        ArrayListBuilder modCountInfo = this.root;
        SubList subList = this.parent;
        if (subList != null) {
            subList.addAllInternal(index, collection, count);
        } else {
            modCountInfo.addAllInternal(index, collection, count);
        }
        // Re-read after delegation because growth in the root can replace the array, and every
        // read here indexes the cached field directly.
        this.elements = modCountInfo.backing;
        this.size += count;
    }

    public final void addInternal(int index, Object element) {
        this.modCount++;
        ArrayListBuilder modCountInfo = this.root;
        SubList subList = this.parent;
        if (subList != null) {
            // Each ancestor repeats this step, so one insert through a view two levels deep raises
            // both its parent's size and its own by one.
            subList.addInternal(index, element);
        } else {
            modCountInfo.addInternal(index, element);
        }
        this.elements = modCountInfo.backing;
        this.size++;
    }

    public final int batchRemove(int start, int length, Collection collection, boolean retain) {
        SubList subList = this.parent;
        // The views subtract the count the root reports, not length; removing 2 matches from a
        // 5-element view leaves size 3.
        int removed = subList != null ? subList.batchRemove(start, length, collection, retain) : this.root.batchRemove(start, length, collection, retain);
        // An empty result leaves this counter untouched.
        if (removed > 0) {
            this.modCount++;
        }
        this.size -= removed;
        return removed;
    }

    public final void checkForComodification() {
        if (ArrayListBuilder.getModCount(this.root) != this.modCount) {
            throw new ConcurrentModificationException();
        }
    }

    public final void checkMutable() {
        if (this.root.isReadOnly) {
            throw new UnsupportedOperationException();
        }
    }

    public final Object removeAt(int index) {
        this.modCount++;
        SubList subList = this.parent;
        // index is already absolute here, produced by removeAtIndex from a checked relative index.
        Object removed = subList != null ? subList.removeAt(index) : this.root.removeAtInternal(index);
        this.size--;
        return removed;
    }

    public final void removeRange(int start, int length) {
        if (length > 0) {
            this.modCount++;
        }
        SubList subList = this.parent;
        if (subList != null) {
            subList.removeRange(start, length);
        } else {
            this.root.removeRangeInternal(start, length);
        }
        this.size -= length;
    }

    @Override // java.util.List
    public final void add(int index, Object element) {
        checkMutable();
        checkForComodification();
        // Bounds are checked against this view's size, so index may equal size to append at the
        // view's end. The offset is added only afterwards: with offset 3 and size 2, add(1, x)
        // inserts at absolute position 4.
        int count = this.size;
        IndexChecks.checkPositionIndex(index, count);
        addInternal(this.offset + index, element);
    }

    @Override // java.util.List
    public final boolean addAll(int index, Collection collection) {
        checkMutable();
        checkForComodification();
        int count = this.size;
        IndexChecks.checkPositionIndex(index, count);
        // The size is read before insertion, so the result is true for any non-empty collection.
        int size = collection.size();
        addAllInternal(this.offset + index, collection, size);
        return size > 0;
    }

    @Override // java.util.Collection, java.util.List
    public final boolean equals(Object other) {
        checkForComodification();
        if (other != this) {
            if (other instanceof List) {
                List list = (List) other;
                Object[] backing = this.elements;
                int count = this.size;
                // Lists of different sizes are unequal without comparing elements; equal sizes
                // compare position by position with AppUtils.objectsEqual.
                if (count == list.size()) {
                    for (int i = 0; i < count; i++) {
                        if (!AppUtils.objectsEqual(backing[this.offset + i], list.get(i))) {
                            return false;
                        }
                    }
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override // java.util.List
    public final Object get(int index) {
        checkForComodification();
        int count = this.size;
        IndexChecks.checkElementIndex(index, count);
        return this.elements[this.offset + index];
    }

    @Override // java.util.Collection, java.util.List
    public final int hashCode() {
        checkForComodification();
        Object[] backing = this.elements;
        int count = this.size;
        int hash = 1;
        for (int i = 0; i < count; i++) {
            Object element = backing[this.offset + i];
            // Uses the List contract formula, so a view hashes like any equal list; for elements 1
            // and 2 the hash goes 1, 32, 994.
            hash = (hash * 31) + (element != null ? element.hashCode() : 0);
        }
        return hash;
    }

    @Override // java.util.List
    public final int indexOf(Object element) {
        checkForComodification();
        for (int i = 0; i < this.size; i++) {
            if (AppUtils.objectsEqual(this.elements[this.offset + i], element)) {
                // The returned index is relative to the view, not to the backing array.
                return i;
            }
        }
        return -1;
    }

    @Override // java.util.Collection, java.util.List
    public final boolean isEmpty() {
        checkForComodification();
        return this.size == 0;
    }

    @Override // java.util.Collection, java.lang.Iterable, java.util.List
    public final Iterator iterator() {
        return listIterator(0);
    }

    @Override // java.util.List
    public final int lastIndexOf(Object element) {
        checkForComodification();
        // Scans backwards so the last match wins; an empty view skips the loop and returns -1.
        for (int i = this.size - 1; -1 < i; i--) {
            if (AppUtils.objectsEqual(this.elements[this.offset + i], element)) {
                return i;
            }
        }
        return -1;
    }

    @Override // java.util.List
    public final ListIterator listIterator(int index) {
        checkForComodification();
        int count = this.size;
        // index may equal size, giving an iterator positioned after the last element.
        IndexChecks.checkPositionIndex(index, count);
        return new SubListIterator(this, index);
    }

    @Override // java.util.Collection, java.util.List
    public final boolean remove(Object element) {
        checkMutable();
        checkForComodification();
        // Only the first equal element is removed, through the bounds-checked removeAtIndex.
        int index = indexOf(element);
        if (index >= 0) {
            removeAtIndex(index);
        }
        return index >= 0;
    }

    @Override // java.util.List
    public final boolean removeAll(Collection collection) {
        checkMutable();
        checkForComodification();
        int count = this.size;
        // batchRemove takes absolute positions, so the range starts at offset; the result is true
        // when at least one element went.
        return batchRemove(this.offset, count, collection, false) > 0;
    }

    @Override // java.util.List
    public final boolean retainAll(Collection collection) {
        checkMutable();
        checkForComodification();
        int count = this.size;
        return batchRemove(this.offset, count, collection, true) > 0;
    }

    @Override // java.util.List
    public final Object set(int index, Object element) {
        // Replaces in place without changing size or any modCount, since the structure stays the
        // same.
        checkMutable();
        checkForComodification();
        int count = this.size;
        IndexChecks.checkElementIndex(index, count);
        Object[] backing = this.elements;
        int position = this.offset + index;
        Object previous = backing[position];
        // Writes straight into the shared array, so the root and every overlapping view see the
        // new value at once.
        backing[position] = element;
        return previous;
    }

    @Override // java.util.List
    public final List subList(int fromIndex, int toIndex) {
        int count = this.size;
        // The child starts at this.offset + fromIndex: from offset 2, subList(1, 4) yields offset
        // 3 and size 3.
        IndexChecks.checkRangeIndexes(fromIndex, toIndex, count);
        return new SubList(this.elements, this.offset + fromIndex, toIndex - fromIndex, this, this.root);
    }

    @Override // java.util.Collection, java.util.List
    public final Object[] toArray(Object[] array) {
        checkForComodification();
        int length = array.length;
        int count = this.size;
        Object[] backing = this.elements;
        int start = this.offset;
        if (length < count) {
            // A target that is too small is replaced by a new array of its runtime type holding
            // exactly the view's elements.
            return Arrays.copyOfRange(backing, start, count + start, array.getClass());
        }
        ArraysKt.copyInto(backing, array, 0, start, count + start);
        int currentSize = this.size;
        // When the target has room to spare, the slot just past the copied elements is set to
        // null, as Collection.toArray(T[]) specifies.
        if (currentSize < array.length) {
            array[currentSize] = null;
        }
        return array;
    }

    @Override // java.lang.Object
    public final String toString() {
        checkForComodification();
        return ListStrings.subarrayContentToString(this.elements, this.offset, this.size, this);
    }

    @Override // java.util.List
    public final ListIterator listIterator() {
        return listIterator(0);
    }

    @Override // java.util.Collection, java.util.List
    public final boolean add(Object element) {
        checkMutable();
        checkForComodification();
        // Appending means inserting at the absolute position just past the view's last element.
        addInternal(this.offset + this.size, element);
        return true;
    }

    @Override // java.util.Collection, java.util.List
    public final boolean addAll(Collection elements) {
        checkMutable();
        checkForComodification();
        int size = elements.size();
        addAllInternal(this.offset + this.size, elements, size);
        return size > 0;
    }

    @Override
    public final Object removeAtIndex(int index) {
        checkMutable();
        checkForComodification();
        int count = this.size;
        IndexChecks.checkElementIndex(index, count);
        return removeAt(this.offset + index);
    }

    @Override // java.util.Collection, java.util.List
    public final void clear() {
        checkMutable();
        checkForComodification();
        // Removes the view's whole range from the root, leaving this view empty but still attached
        // to its parent.
        removeRange(this.offset, this.size);
    }

    @Override // java.util.Collection, java.util.List
    public final Object[] toArray() {
        checkForComodification();
        Object[] backing = this.elements;
        int count = this.size;
        int start = this.offset;
        // Copies only the view's window, from offset to offset plus size, into a new array.
        return Arrays.copyOfRange(backing, start, count + start);
    }
}
