/*
 * The key set of a multimap whose keys are sorted (guava's SortedKeySet): first, last and the
 * comparator come from the sorted key-to-values map that navigableMap() returns; MapKeySet
 * narrows that to a NavigableMap and adds the range views.
 */
package unnamed;

import java.util.Comparator;
import java.util.SortedMap;
import java.util.SortedSet;

public abstract class SortedMapKeySet extends MapKeyView implements SortedSet {
    protected SortedMapKeySet(KeyedMultimap owner, SortedMap map) {
        super(owner, map);
    }

    public SortedMap navigableMap() {
        return (SortedMap) map;
    }

    @Override
    public Comparator comparator() {
        return navigableMap().comparator();
    }

    @Override
    public Object first() {
        return navigableMap().firstKey();
    }

    @Override
    public Object last() {
        return navigableMap().lastKey();
    }
}
