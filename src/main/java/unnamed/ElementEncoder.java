/*
 * Writes the elements of one collection (kotlinx.serialization's CompositeEncoder): each element
 * at its index through an inline encoder, then endStructure closes the collection.
 * elementEncoder is another name for encodeInline.
 */
package unnamed;

public interface ElementEncoder {
    ValueEncoder encodeInline(TypeDescriptor descriptor, int index);

    default ValueEncoder elementEncoder(TypeDescriptor descriptor, int index) {
        return encodeInline(descriptor, index);
    }

    void endStructure(TypeDescriptor descriptor);
}
