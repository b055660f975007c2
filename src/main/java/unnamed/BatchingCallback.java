/*
 * Coalesces consecutive list-change notifications of the same kind into one range before
 * forwarding them to mWrapped. It holds at most one pending event: 0 none, 1 insert, 2 remove, 3
 * change. An incompatible call, or any move, flushes the pending event first. The caller must call
 * dispatchPending at the end, or the last batch is never delivered.
 */
package unnamed;

import androidx.recyclerview.widget.ListUpdateCallback;

public final class BatchingCallback implements ListUpdateCallback {
  public int mEventType = 0;

  public int mPosition = -1;

  public int mItemCount = -1;

  public Object mPayload = null;

  public final ListUpdateCallback mWrapped;

  public BatchingCallback(ListUpdateCallback callback) {
    this.mWrapped = callback;
  }

  public final void dispatchPending() {
    if (this.mEventType != 0) {
      switch (this.mEventType) {
        case 1:
          this.mWrapped.onInserted(this.mPosition, this.mItemCount);
          break;
        case 2:
          this.mWrapped.onRemoved(this.mPosition, this.mItemCount);
          break;
        case 3:
          this.mWrapped.onChanged(this.mPosition, this.mItemCount, this.mPayload);
      }

      this.mEventType = 0;
      // Clearing the payload drops the reference, so a later change is never merged with a stale
      // payload.
      this.mPayload = null;
    }
  }

  @Override
  public final void onInserted(int position, int count) {
    if (this.mEventType != 1
        || position < this.mPosition
        || position > this.mPosition + this.mItemCount) {
      this.dispatchPending();
      this.mPosition = position;
      this.mItemCount = count;
      this.mEventType = 1;
    } else {
      this.mItemCount += count;
      this.mPosition = Math.min(position, this.mPosition);
    }
  }

  @Override
  public final void onRemoved(int position, int count) {
    // Merges when the pending removal started within the new removed range; e.g. pending (5, 2),
    // then remove(3, 2), becomes (3, 4).
    if (this.mEventType == 2 && this.mPosition >= position && this.mPosition <= position + count) {
      this.mItemCount += count;
      this.mPosition = position;
    } else {
      this.dispatchPending();
      this.mPosition = position;
      this.mItemCount = count;
      this.mEventType = 2;
    }
  }

  @Override
  public final void onMoved(int fromPosition, int toPosition) {
    this.dispatchPending();
    this.mWrapped.onMoved(fromPosition, toPosition);
  }

  @Override
  public final void onChanged(int position, int count, Object payload) {
    if (this.mEventType != 3
        || position > this.mPosition + this.mItemCount
        || position + count < this.mPosition
        || this.mPayload != payload) {
      this.dispatchPending();
      this.mPosition = position;
      this.mItemCount = count;
      this.mPayload = payload;
      this.mEventType = 3;
    } else {
      int previousEnd = this.mPosition + this.mItemCount;
      this.mPosition = Math.min(position, this.mPosition);
      // Takes the union of both ranges: pending (4, 3) covers 4–7; a change (6, 4) ends at 10,
      // giving (4, 6).
      this.mItemCount = Math.max(previousEnd, position + count)
          - this.mPosition;
    }
  }
}
