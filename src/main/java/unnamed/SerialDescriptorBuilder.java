/*
 * Collects the elements of a descriptor being built (kotlinx.serialization's
 * ClassSerialDescriptorBuilder): the element names and, beside them, their descriptors.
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
}
