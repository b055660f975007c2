/*
 * Base of the primitive-array serializers (kotlinx.serialization's PrimitiveArraySerializer).
 * serialize opens a collection of collectionSize elements and lets writeContent write them;
 * deserialize starts a builder from empty(), reads each element into it with readElement and
 * returns what the builder builds. The descriptor is "<element>Array" over the element's one.
 */
package unnamed;

public abstract class ElementCodec implements ValueSerializer {
    public final TypeDescriptor descriptor;

    protected ElementCodec(ValueSerializer elementSerializer) {
        TypeDescriptor element = elementSerializer.getDescriptor();
        this.descriptor = new TypeDescriptor(element.serialName + "Array", element);
    }

    public abstract int collectionSize(Object array);

    public abstract Object toBuilder(Object array);

    public abstract void writeContent(ElementEncoder encoder, Object array, int size);

    public abstract void readElement(ElementDecoder decoder, int index, Object builder);

    public abstract Object empty();

    @Override
    public final TypeDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final void serialize(ValueEncoder encoder, Object value) {
        int size = collectionSize(value);
        ElementEncoder elements = encoder.beginCollection(descriptor, size);
        writeContent(elements, value, size);
        elements.endStructure(descriptor);
    }

    @Override
    public final Object deserialize(ValueDecoder decoder) {
        PrimitiveArrayBuilder builder = (PrimitiveArrayBuilder) toBuilder(empty());
        ElementDecoder elements = decoder.beginStructure(descriptor);
        int size = elements.decodeCollectionSize(descriptor);
        for (int index = 0; index < size; index++) {
            readElement(elements, builder.getSize(), builder);
        }
        elements.endStructure(descriptor);
        return builder.build();
    }
}
