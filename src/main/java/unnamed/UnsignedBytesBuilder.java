/*
 * Builds an UnsignedBytes value while decoding: buffer[0, position) holds the decoded bytes; it
 * grows to at least double its length when more room is needed.
 */
package unnamed;

import java.util.Arrays;

public final class UnsignedBytesBuilder extends PrimitiveArrayBuilder {
    public byte[] buffer = new byte[0];
    public int position;

    @Override
    public void ensureCapacity(int requiredCapacity) {
        if (buffer.length < requiredCapacity) {
            buffer = Arrays.copyOf(buffer, Math.max(requiredCapacity, buffer.length * 2));
        }
    }

    @Override
    public Object build() {
        return new UnsignedBytes(Arrays.copyOf(buffer, position));
    }

    @Override
    public int getSize() {
        return position;
    }
}
