/*
 * A built serial descriptor (kotlinx.serialization's SerialDescriptorImpl): name, kind, the
 * element names and descriptors the builder collected, and the type parameters.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class SerialDescriptorImpl extends TypeDescriptor {
    public final SerialKind kind;
    public final int elementsCount;
    public final List typeParameters;
    public final List elementNames;
    public final List elementDescriptors;

    public SerialDescriptorImpl(String serialName, SerialKind kind, int elementsCount, List typeParameters, SerialDescriptorBuilder builder) {
        super(serialName, null);
        this.kind = kind;
        this.elementsCount = elementsCount;
        this.typeParameters = typeParameters;
        this.elementNames = new ArrayList(builder.elements);
        this.elementDescriptors = new ArrayList(builder.elementDescriptors);
    }

    @Override
    public String toString() {
        return serialName + elementNames;
    }
}
