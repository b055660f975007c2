/*
 * An immutable triple linking a MenuBuilder item to its owning MenuPopupWindow and its index.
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
