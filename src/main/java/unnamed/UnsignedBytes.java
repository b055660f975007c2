/*
 * An array of unsigned bytes (kotlin's UByteArray): the raw bits are kept in a plain byte array.
 */
package unnamed;

public final class UnsignedBytes {
    public final byte[] storage;

    public UnsignedBytes(byte[] storage) {
        this.storage = storage;
    }
}
