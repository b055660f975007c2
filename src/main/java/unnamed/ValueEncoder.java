/*
 * The writing side of a format (kotlinx.serialization's Encoder): primitives, inline wrappers
 * (written as the value they wrap) and collections, whose elements go through an ElementEncoder.
 */
package unnamed;

public interface ValueEncoder {
    ValueEncoder encodeInline(TypeDescriptor descriptor);

    void encodeInt(int value);

    void encodeByte(byte value);

    ElementEncoder beginCollection(TypeDescriptor descriptor, int size);
}
