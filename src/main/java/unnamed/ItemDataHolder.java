/*
 * Contract for objects holding one MenuEntry that can be replaced and read back.
 */
package unnamed;

public interface ItemDataHolder {
  void setItemData(MenuEntry itemData);

  MenuEntry getItemData();
}
