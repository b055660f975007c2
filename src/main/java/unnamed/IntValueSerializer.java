/*
 * Serializer of a plain int (kotlinx.serialization's IntSerializer), described as "kotlin.Int".
 */
package unnamed;

/**
 * Serializes a plain int by writing it with encodeInt and reading it back with decodeInt; the
 * shared descriptor named "kotlin.Int" has no wrapped descriptor, and serialize expects the value
 * to be an Integer.
 */
public final class IntValueSerializer implements ValueSerializer {
    public static final IntValueSerializer INSTANCE = new IntValueSerializer();

    private static final TypeDescriptor DESCRIPTOR = new TypeDescriptor("kotlin.Int", null);

    @Override
    public TypeDescriptor getDescriptor() {
        return DESCRIPTOR;
    }

    @Override
    public void serialize(ValueEncoder encoder, Object value) {
        encoder.encodeInt((Integer) value);
    }

    @Override
    public Object deserialize(ValueDecoder decoder) {
        return decoder.decodeInt();
    }
}
