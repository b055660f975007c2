/*
 * Describes the shape of a serialized value (kotlinx.serialization's SerialDescriptor, reduced):
 * its serial name and, for collections and inline wrappers, the descriptor of what it holds.
 */
package unnamed;

public class TypeDescriptor {
    public final String serialName;
    public final TypeDescriptor elementDescriptor;

    public TypeDescriptor(String serialName, TypeDescriptor elementDescriptor) {
        this.serialName = serialName;
        this.elementDescriptor = elementDescriptor;
    }

    @Override
    public String toString() {
        return elementDescriptor == null ? serialName : serialName + "(" + elementDescriptor + ")";
    }
}
