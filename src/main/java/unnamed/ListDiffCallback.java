/*
 * Adapts a DiffTask's old and new lists to the diff callback. List sizes come straight from the
 * two lists. Item comparisons go to the differ's configured itemCallback, cast to
 * DiffUtil.ItemCallback. Nulls are handled here and never reach itemCallback.
 */
package unnamed;

import androidx.recyclerview.widget.DiffUtil;

public final class ListDiffCallback extends DiffUtil.Callback {
  public final DiffTask adapterState;

  public ListDiffCallback(DiffTask adapterState) {
    this.adapterState = adapterState;
  }

  @Override
  public final int getOldListSize() {
    return this.adapterState.oldList.size();
  }

  @Override
  public final int getNewListSize() {
    return this.adapterState.newList.size();
  }

  @Override
  public final boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {
    Object oldItem = this.adapterState.oldList.get(oldItemPosition);
    Object newItem = this.adapterState.newList.get(newItemPosition);
    if (oldItem != null && newItem != null) {
      return ((DiffUtil.ItemCallback) this.adapterState.differ.config.itemCallback).areItemsTheSame(oldItem, newItem);
    } else {
      // Two nulls count as the same item; a null paired with a non-null item never does.
      return oldItem == null && newItem == null;
    }
  }

  @Override
  public final boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
    Object oldItem = this.adapterState.oldList.get(oldItemPosition);
    Object newItem = this.adapterState.newList.get(newItemPosition);
    if (oldItem != null && newItem != null) {
      return ((DiffUtil.ItemCallback) this.adapterState.differ.config.itemCallback).areContentsTheSame(oldItem, newItem);
    } else if (oldItem == null && newItem == null) {
      // Two nulls always have equal contents; a mixed null/non-null pair throws AssertionError,
      // since areItemsTheSame already reports such a pair as different items.
      return true;
    } else {
      throw new AssertionError();
    }
  }

  @Override
  public final Object getChangePayload(int oldItemPosition, int newItemPosition) {
    Object oldItem = this.adapterState.oldList.get(oldItemPosition);
    Object newItem = this.adapterState.newList.get(newItemPosition);
    if (oldItem != null && newItem != null) {
      return ((DiffUtil.ItemCallback) this.adapterState.differ.config.itemCallback).getChangePayload(oldItem, newItem);
    } else {
      // Any null, including two nulls, throws here, because only non-null pairs can produce a
      // payload.
      throw new AssertionError();
    }
  }
}
