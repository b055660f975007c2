/*
 * Serializes unsigned-int wrapper values by writing their raw int through an inline descriptor
 * that wraps the plain int serializer, and reads them back by wrapping the decoded int again.
 */
package unnamed;

/**
 * [UInt] instances serializer.
 */
public final class UIntSerializer implements ValueSerializer {

    @Override
    public final TypeDescriptor getDescriptor() {
        return uIntDescriptor;
    }

    @Override
    public final void serialize(ValueEncoder encoder, Object obj) {
        // The int bits are written unchanged, so decoding rebuilds exactly the same bits,
        // including values that read as negative when seen as a signed int.
        int value = ((UIntValue) obj).data;
        encoder.encodeInline(uIntDescriptor).encodeInt(value);
    }

    @Override
    public final Object deserialize(ValueDecoder decoder) {
        return new UIntValue(decoder.decodeInline(uIntDescriptor).decodeInt());
    }

    public static final UIntSerializer INSTANCE = new UIntSerializer();

    public static final InlineDescriptor uIntDescriptor = InlineDescriptors.create(IntValueSerializer.INSTANCE, "kotlin.UInt");
}
