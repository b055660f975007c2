/*
 * Reads the elements of one collection (kotlinx.serialization's CompositeDecoder): how many there
 * are, then each at its index through an inline decoder; endStructure closes it. elementDecoder is
 * another name for decodeInline.
 */
package unnamed;

public interface ElementDecoder {
    int decodeCollectionSize(TypeDescriptor descriptor);

    ValueDecoder decodeInline(TypeDescriptor descriptor, int index);

    default ValueDecoder elementDecoder(TypeDescriptor descriptor, int index) {
        return decodeInline(descriptor, index);
    }

    void endStructure(TypeDescriptor descriptor);
}
