/*
 * Serializes an UnsignedBytes value as a sequence of single bytes through the ArraySerializerBase
 * protocol. Decoding starts from newEmpty or toBuilder, and readItem appends each decoded byte at
 * the builder's position. Encoding writes the first size bytes of storage in index order. INSTANCE
 * is the shared serializer, using UnsignedByteSerializer for its elements.
 */
package unnamed;

public final class TrackBytesSerializer extends ArraySerializerBase {

    public static final TrackBytesSerializer INSTANCE = new TrackBytesSerializer(UnsignedByteSerializer.INSTANCE);

    // ArraySerializerBase implementation

    @Override
    public final int getSize(Object obj) {
        return ((UnsignedBytes)obj).storage.length;
    }

    @Override
    public final void readItem(ElementDecoder decoder, int i, Object target) {
        UnsignedBytesBuilder builder = (UnsignedBytesBuilder)target;
        // The getClass call acts as a null check, throwing NullPointerException before any
        // decoding happens.
        builder.getClass();

        byte value = decoder.elementDecoder(descriptor, i).decodeByte();
        // Grows the buffer before the write, so position always points at a valid slot.
        ArrayBuilder.ensureDefaultCapacity(builder);
        byte[] bytes = builder.buffer;
        int position = builder.position;
        builder.position = position + 1;
        bytes[position] = value;
    }

    @Override
    public final Object toBuilder(Object obj) {

        byte[] bytes = ((UnsignedBytes)obj).storage;
        UnsignedBytesBuilder builder = new UnsignedBytesBuilder();
        // The builder takes over the existing storage array with position set to its length, so
        // later readItem calls append after the existing bytes.
        builder.buffer = bytes;
        builder.position = bytes.length;
        builder.ensureCapacity(10);
        return builder;
    }

    @Override
    public final Object newEmpty() {
        UnsignedBytes empty = new UnsignedBytes(new byte[0]);
        return empty;
    }

    @Override
    public final void writeItems(ElementEncoder encoder, Object content, int size) {
        byte[] bytes = ((UnsignedBytes)content).storage;
        // Fails fast with NullPointerException on a null encoder.
        encoder.getClass();

        // size must not exceed the storage length, or indexing throws
        // ArrayIndexOutOfBoundsException.
        for (int index = 0; index < size; index++) {
            encoder.elementEncoder(descriptor, index).encodeByte(bytes[index]);
        }

    }

    public TrackBytesSerializer(ValueSerializer elementSerializer) {
        super(elementSerializer);
    }
}
