/*
 * An immutable triple linking a MenuItem2 to its owning MenuPopup and its index.
 */
package unnamed;

public final class ItemRef {
  public final MenuPopup owner;
  public final MenuItem2 item;
  public final int index;

  public ItemRef(MenuPopup owner, MenuItem2 item, int index) {
    this.owner = owner;
    this.item = item;
    this.index = index;
  }
}
