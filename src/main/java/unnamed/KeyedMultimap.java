/*
 * The owner that MapKeySet views belong to (guava's AbstractMapBasedMultimap): a multimap kept as
 * a map from each key to the collection of its values, plus the total number of values across
 * all keys. Key views lower totalSize when they drop a key with its values.
 */
package unnamed;

import java.util.Collection;
import java.util.Map;

public class KeyedMultimap {
    public final Map<Object, Collection<Object>> map;
    public int totalSize;

    public KeyedMultimap(Map<Object, Collection<Object>> map) {
        this.map = map;
        for (Collection<Object> values : map.values()) {
            totalSize += values.size();
        }
    }
}
