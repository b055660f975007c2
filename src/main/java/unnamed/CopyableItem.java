/*
 * Concrete subclass of CopyableBase with an empty constructor and a copy constructor that hands
 * the source to the base.
 */
package unnamed;

public final class CopyableItem extends CopyableBase {
    public CopyableItem() {
    }

    public CopyableItem(CopyableBase other) {
        super(other);
    }
}
