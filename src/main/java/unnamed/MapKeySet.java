/*
 * Exposes the keys of a navigable map as a NavigableSet tied to a KeyedMultimap owner. Each lookup
 * delegates to the matching key method of the backing map. Each view (descending, head, tail or
 * sub) wraps the matching map view in a new MapKeySet with the same owner. Because NavigableMap
 * views are live, every derived set reflects later changes to the original map. pollFirst and
 * pollLast remove entries through an iterator rather than touching the map directly.
 */
package unnamed;

import java.util.Iterator;
import java.util.NavigableMap;
import java.util.NavigableSet;
import java.util.SortedSet;

public final class MapKeySet extends SortedMapKeySet implements NavigableSet {

    @Override
    public final NavigableMap navigableMap() {
        // The constructor only accepts a NavigableMap, so this cast holds for the map it passes to
        // the superclass.
        return (NavigableMap) this.map;
    }

    @Override
    public final Object ceiling(Object obj) {
        // Returns null when no key is greater than or equal to obj; floor, higher and lower follow
        // the same null rule.
        return this.navigableMap().ceilingKey(obj);
    }

    @Override
    public final Iterator descendingIterator() {
        // Builds a new descending view on every call and iterates over that view.
        return this.descendingSet().iterator();
    }

    @Override
    public final NavigableSet descendingSet() {
        NavigableMap navMap = this.navigableMap().descendingMap();
        // The new set keeps the same owner, so views of views still belong to one multimap.
        return new MapKeySet(this.owner, navMap );
    }

    @Override
    public final Object floor(Object obj) {
        return this.navigableMap().floorKey(obj);
    }

    @Override
    public final NavigableSet headSet(Object obj, boolean flag) {

        // flag decides whether obj itself is included.
        NavigableMap navMap = this.navigableMap().headMap(obj, flag);
        return new MapKeySet(this.owner, navMap);
    }

    @Override
    public final Object higher(Object obj) {
        return this.navigableMap().higherKey(obj);
    }

    @Override
    public final Object lower(Object obj) {
        return this.navigableMap().lowerKey(obj);
    }

    @Override
    public final Object pollFirst() {
        // Takes the smallest key and removes it through the same iterator; an empty set returns
        // null instead of throwing.
        KeyIterator iterator = (KeyIterator)this.iterator();

        if (iterator.hasNext()) {
            Object next = iterator.next();
            iterator.remove();
            return next;
        }
        return null;
    }

    @Override
    public final Object pollLast() {
        // Takes the largest key and removes it the same way, walking from the high end.
        Iterator descendingIterator = this.descendingIterator();

        if (descendingIterator.hasNext()) {
            Object next = descendingIterator.next();
            descendingIterator.remove();
            return next;
        }
        return null;
    }

    @Override
    public final NavigableSet subSet(Object obj, boolean flag, Object obj2, boolean flag2) {
        NavigableMap navMap = this.navigableMap().subMap(obj, flag, obj2, flag2);
        return new MapKeySet(this.owner, navMap);
    }

    @Override
    public final NavigableSet tailSet(Object obj, boolean flag) {
        NavigableMap navMap = this.navigableMap().tailMap(obj, flag);
        return new MapKeySet(this.owner, navMap);
    }

    @Override
    public final SortedSet headSet(Object obj) {
        // SortedSet semantics: obj itself is excluded from the head view.
        return this.headSet(obj, false);
    }

    @Override
    public final SortedSet subSet(Object obj, Object obj2) {
        // Lower bound is inclusive and upper bound is exclusive, so subSet(2, 5) over {1..6} gives
        // {2, 3, 4}.
        return this.subSet(obj, true, obj2, false);
    }

    @Override
    public final SortedSet tailSet(Object obj) {
        // obj itself is included in the tail view.
        return this.tailSet(obj, true);
    }

    public MapKeySet(KeyedMultimap owner, NavigableMap navigableMap) {
        super(owner, navigableMap);
        // The owner is stored here as well as passed to super, so the view methods can hand it to
        // each new MapKeySet.
        this.owner = owner;
    }

    public final KeyedMultimap owner;
}
