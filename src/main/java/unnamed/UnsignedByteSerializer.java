/*
 * Serializer of one unsigned byte (kotlinx.serialization's UByteSerializer): an inline
 * "kotlin.UByte" written as its raw byte; the value is held as a Byte with the same bits.
 */
package unnamed;

public final class UnsignedByteSerializer implements ValueSerializer {
    public static final UnsignedByteSerializer INSTANCE = new UnsignedByteSerializer();

    private static final InlineDescriptor DESCRIPTOR =
            new InlineDescriptor("kotlin.UByte", new TypeDescriptor("kotlin.Byte", null));

    @Override
    public TypeDescriptor getDescriptor() {
        return DESCRIPTOR;
    }

    @Override
    public void serialize(ValueEncoder encoder, Object value) {
        encoder.encodeInline(DESCRIPTOR).encodeByte((Byte) value);
    }

    @Override
    public Object deserialize(ValueDecoder decoder) {
        return decoder.decodeInline(DESCRIPTOR).decodeByte();
    }
}
