/*
 * An immutable triple linking a MenuItem2 to its owning MenuPopup and its index.
 */
package unnamed;

import androidx.appcompat.view.menu.MenuBuilder;
import androidx.appcompat.widget.MenuPopupWindow;

public final class ItemRef {
  public final MenuPopupWindow owner;
  public final MenuBuilder item;
  public final int index;

  public ItemRef(MenuPopupWindow owner, MenuBuilder item, int index) {
    this.owner = owner;
    this.item = item;
    this.index = index;
  }
}
