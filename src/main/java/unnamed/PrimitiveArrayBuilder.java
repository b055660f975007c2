/*
 * A growable primitive array being filled during decoding (kotlinx.serialization's
 * PrimitiveArrayBuilder): getSize counts the filled slots, ensureCapacity makes room for at least
 * that many, and build returns the filled part.
 */
package unnamed;

public abstract class PrimitiveArrayBuilder {
    public abstract void ensureCapacity(int requiredCapacity);

    public abstract Object build();

    public abstract int getSize();
}
