/*
 * Makes inline descriptors: create(serializer, name) describes a value class called name that is
 * written as what serializer writes.
 */
package unnamed;

public final class InlineDescriptors {
    private InlineDescriptors() {
    }

    public static InlineDescriptor create(ValueSerializer wrapped, String name) {
        return new InlineDescriptor(name, wrapped.getDescriptor());
    }
}
