/*
 * Base of array-backed collection builders (guava's ImmutableCollection.ArrayBasedBuilder):
 * elements go into contents[0, size). When the array is full, or after a build has shared it
 * (forceCopy), the next append copies it into a larger array first, so a built collection never
 * sees later additions.
 */
package unnamed;

import java.util.Arrays;

public abstract class ElementArrayBuilder {
    public Object[] contents;
    public int size;
    public boolean forceCopy;

    protected ElementArrayBuilder(int capacity) {
        if (capacity < 0) {
            throw new IllegalArgumentException("capacity cannot be negative but was: " + capacity);
        }
        this.contents = new Object[capacity];
        this.size = 0;
    }

    public abstract ElementArrayBuilder add(Object element);

    protected final void append(Object element) {
        if (contents.length <= size) {
            // Grows by half plus one, as guava does, so repeated adds stay amortised O(1).
            contents = Arrays.copyOf(contents, Math.max(size + 1, contents.length + (contents.length >> 1) + 1));
            forceCopy = false;
        } else if (forceCopy) {
            contents = contents.clone();
            forceCopy = false;
        }
        contents[size++] = element;
    }
}
