/*
 * The descriptor of an inline (value) class such as kotlin.UInt: it is written as the one value
 * it wraps, described by elementDescriptor.
 */
package unnamed;

public final class InlineDescriptor extends TypeDescriptor {
    public InlineDescriptor(String serialName, TypeDescriptor wrapped) {
        super(serialName, wrapped);
    }
}
