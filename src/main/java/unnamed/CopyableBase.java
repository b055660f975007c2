/*
 * Base of CopyableItem: an object that can be made empty or as a copy of another one. It holds
 * no state of its own, so a copy only checks that there is a source.
 */
package unnamed;

import java.util.Objects;

public abstract class CopyableBase {
    protected CopyableBase() {
    }

    protected CopyableBase(CopyableBase source) {
        Objects.requireNonNull(source, "source");
    }
}
