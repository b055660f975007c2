/*
 * Contract for objects holding one MenuItemImpl that can be replaced and read back.
 */
package unnamed;

import androidx.appcompat.view.menu.MenuItemImpl;

public interface ItemDataHolder {
  void setItemData(MenuItemImpl itemData);

  MenuItemImpl getItemData();
}
