/*
 * An iterable over an immutable copy of some elements (AppUtils.copyOfIterable returns one);
 * kind names the holder's role (18) and list holds the copy.
 */
package unnamed;

import com.google.common.collect.ImmutableList;

import java.util.Iterator;

public final class ImmutableListHolder implements Iterable {
    public final int kind;
    public final ImmutableList list;

    public ImmutableListHolder(int kind, ImmutableList list) {
        this.kind = kind;
        this.list = list;
    }

    @Override
    public Iterator iterator() {
        return list.iterator();
    }

    @Override
    public String toString() {
        return list.toString();
    }
}
