/*
 * Iterates the keys of a multimap's key-to-values map (guava's KeySet iterator). remove() drops
 * the current key: its values are cleared and counted off the owner's total size, then the entry
 * leaves the map.
 */
package unnamed;

import java.util.Collection;
import java.util.Iterator;
import java.util.Map;

public final class KeyIterator implements Iterator {
    public final KeyedMultimap owner;
    public final Iterator entryIterator;
    public Map.Entry entry;

    public KeyIterator(KeyedMultimap owner, Iterator entryIterator) {
        this.owner = owner;
        this.entryIterator = entryIterator;
    }

    @Override
    public boolean hasNext() {
        return entryIterator.hasNext();
    }

    @Override
    public Object next() {
        entry = (Map.Entry) entryIterator.next();
        return entry.getKey();
    }

    @Override
    public void remove() {
        if (entry == null) {
            throw new IllegalStateException("no calls to next() since the last call to remove()");
        }
        Collection values = (Collection) entry.getValue();
        entryIterator.remove();
        owner.totalSize -= values.size();
        values.clear();
        entry = null;
    }
}
