/*
 * Renders length elements of an array from offset as "[a, b, c]", the way a list prints; an
 * element that is the list itself prints as "(this Collection)" so a self-containing list does
 * not recurse.
 */
package unnamed;

import java.util.Collection;

public final class ListStrings {
    private ListStrings() {
    }

    public static String subarrayContentToString(Object[] array, int offset, int length, Collection thisCollection) {
        StringBuilder sb = new StringBuilder(2 + length * 3);
        sb.append('[');
        for (int i = 0; i < length; i++) {
            if (i > 0) {
                sb.append(", ");
            }
            Object element = array[offset + i];
            sb.append(element == thisCollection ? "(this Collection)" : String.valueOf(element));
        }
        sb.append(']');
        return sb.toString();
    }
}
