/*
 * The same primitive-array serializer base as ElementCodec under the other set of hook names
 * (getSize, writeItems, readItem, newEmpty), which it maps onto ElementCodec's.
 */
package unnamed;

public abstract class ArraySerializerBase extends ElementCodec {
    protected ArraySerializerBase(ValueSerializer elementSerializer) {
        super(elementSerializer);
    }

    public abstract int getSize(Object array);

    public abstract void writeItems(ElementEncoder encoder, Object array, int size);

    public abstract void readItem(ElementDecoder decoder, int index, Object builder);

    public abstract Object newEmpty();

    @Override
    public final int collectionSize(Object array) {
        return getSize(array);
    }

    @Override
    public final void writeContent(ElementEncoder encoder, Object array, int size) {
        writeItems(encoder, array, size);
    }

    @Override
    public final void readElement(ElementDecoder decoder, int index, Object builder) {
        readItem(decoder, index, builder);
    }

    @Override
    public final Object empty() {
        return newEmpty();
    }
}
