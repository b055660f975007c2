/*
 * Base of the array-backed mutable lists (kotlin's AbstractMutableList as ListBuilder uses it):
 * subclasses give getSize and removeAtIndex, which size() and remove(int) forward to; modCount is
 * AbstractList's structural-change counter.
 */
package unnamed;

import java.util.AbstractList;

public abstract class MutableListBase extends AbstractList {
    protected MutableListBase(int initialModCount) {
        this.modCount = initialModCount;
    }

    public abstract int getSize();

    public abstract Object removeAtIndex(int index);

    @Override
    public final int size() {
        return getSize();
    }

    @Override
    public final Object remove(int index) {
        return removeAtIndex(index);
    }
}
