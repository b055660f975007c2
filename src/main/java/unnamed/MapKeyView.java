/*
 * The key set of a multimap (guava's AbstractMapBasedMultimap.KeySet): a live view of the keys of
 * the key-to-values map. Removing a key through it also removes that key's values and lowers the
 * owner's total size.
 */
package unnamed;

import java.util.AbstractSet;
import java.util.Collection;
import java.util.Iterator;
import java.util.Map;

public abstract class MapKeyView extends AbstractSet {
    public final Map map;
    private final KeyedMultimap keyOwner;

    protected MapKeyView(KeyedMultimap owner, Map map) {
        this.keyOwner = owner;
        this.map = map;
    }

    @Override
    public Iterator iterator() {
        return new KeyIterator(keyOwner, map.entrySet().iterator());
    }

    @Override
    public int size() {
        return map.size();
    }

    @Override
    public boolean contains(Object key) {
        return map.containsKey(key);
    }

    @Override
    public boolean remove(Object key) {
        Collection values = (Collection) map.remove(key);
        if (values == null) {
            return false;
        }
        keyOwner.totalSize -= values.size();
        values.clear();
        return true;
    }
}
