/*
 * Collects the elements of a descriptor being built (kotlinx.serialization's
 * ClassSerialDescriptorBuilder): element(name, descriptor) adds one; a name may occur once.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class SerialDescriptorBuilder {
    public final String serialName;
    public final List elements = new ArrayList();
    public final List elementDescriptors = new ArrayList();

    public SerialDescriptorBuilder(String serialName) {
        this.serialName = serialName;
    }

    public void element(String elementName, TypeDescriptor descriptor) {
        if (elements.contains(elementName)) {
            throw new IllegalArgumentException("Element with name '" + elementName + "' is already registered in " + serialName);
        }
        elements.add(elementName);
        elementDescriptors.add(descriptor);
    }
}
