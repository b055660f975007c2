/*
 * The reading side of a format (kotlinx.serialization's Decoder): primitives, inline wrappers and
 * structures, whose elements come through an ElementDecoder.
 */
package unnamed;

public interface ValueDecoder {
    ValueDecoder decodeInline(TypeDescriptor descriptor);

    int decodeInt();

    byte decodeByte();

    ElementDecoder beginStructure(TypeDescriptor descriptor);
}
