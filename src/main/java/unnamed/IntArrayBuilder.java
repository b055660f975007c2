/*
 * Builds an IntArrayData while decoding: buffer[0, position) holds the decoded ints; it grows to
 * at least double its length when more room is needed.
 */
package unnamed;

import java.util.Arrays;

public final class IntArrayBuilder extends PrimitiveArrayBuilder {
    public int[] buffer = new int[0];
    public int position;

    @Override
    public void ensureCapacity(int requiredCapacity) {
        if (buffer.length < requiredCapacity) {
            buffer = Arrays.copyOf(buffer, Math.max(requiredCapacity, buffer.length * 2));
        }
    }

    @Override
    public Object build() {
        return new IntArrayData(Arrays.copyOf(buffer, position));
    }

    @Override
    public int getSize() {
        return position;
    }
}
