/*
 * Serializes IntArrayData as a collection of ints, passing each element to the UIntSerializer
 * given to ElementCodec. Writing sends each value through an inline encoder by index. Reading
 * decodes each element and appends it to an IntArrayBuilder.
 */
package unnamed;

/** Сериализатор массива IntArrayData поэлементно через {@link UIntSerializer}. */
public final class IntArrayAdapter extends ElementCodec {
    public static final IntArrayAdapter INSTANCE = new IntArrayAdapter(UIntSerializer.INSTANCE);

    public IntArrayAdapter(ValueSerializer elementSer) { super(elementSer); }
    @Override public final int collectionSize(Object a) { return ((IntArrayData) a).values.length; }
    @Override public final Object toBuilder(Object data) {
        int[] a1 = ((IntArrayData) data).values;
        // The builder starts on the data's own array with position at its end, so decoded elements
        // are appended after the existing values.
        IntArrayBuilder builder = new IntArrayBuilder(); builder.buffer = a1;
        builder.position = a1.length; builder.ensureCapacity(10);
        return builder;
    }
    @Override public final void writeContent(ElementEncoder enc, Object a, int size) {
        int[] c = ((IntArrayData) a).values;
        // Element i is written at descriptor index i, and the loop writes only the first size
        // values.
        for (int i = 0; i < size; i++) enc.encodeInline(descriptor, i).encodeInt(c[i]);
    }
    @Override public final void readElement(ElementDecoder reader, int index, Object builder) {
        int d = reader.decodeInline(descriptor, index).decodeInt();
        // ensureDefaultCapacity runs before the store at position, which then advances by one.
        IntArrayBuilder b = (IntArrayBuilder) builder; ArrayBuilder.ensureDefaultCapacity(b); b.buffer[b.position++] = d;
    }
    @Override public final Object empty() { return new IntArrayData(new int[0]); }
}
