/*
 * Wraps an iterator of Map.Entry elements and, through transform, yields each entry's key when
 * kind is 0 and its value for any other kind.
 */
package unnamed;

import java.util.Iterator;
import java.util.Map;

public final class MapEntryIterator extends TransformedIterator {
    public final int kind;

    @Override
    public final Object transform(Object element) {
        switch (this.kind) {
            case 0: {
                Map.Entry<Object, Object> entry = (Map.Entry) element;
                return entry.getKey();
            }
        }
        Map.Entry<Object, Object> entry = (Map.Entry) element;
        return entry.getValue();
    }

    public MapEntryIterator(Iterator iterator, int kind) {
        super(iterator);
        this.kind = kind;
    }
}
