/*
 * Writes values of one type to an encoder and reads them back from a decoder
 * (kotlinx.serialization's KSerializer).
 */
package unnamed;

public interface ValueSerializer {
    TypeDescriptor getDescriptor();

    void serialize(ValueEncoder encoder, Object value);

    Object deserialize(ValueDecoder decoder);
}
