/*
 * ensureDefaultCapacity makes room in a builder for one more element, the default request of
 * kotlinx.serialization's ensureCapacity.
 */
package unnamed;

public final class ArrayBuilder {
    private ArrayBuilder() {
    }

    public static void ensureDefaultCapacity(PrimitiveArrayBuilder builder) {
        builder.ensureCapacity(builder.getSize() + 1);
    }
}
