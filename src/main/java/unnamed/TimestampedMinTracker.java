/*
 * Forwards each event to delegate, holding during that call the lesser of the event's target state
 * and the previous minTimestamp, then leaving minTimestamp at the event's state.
 */
package unnamed;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

public final class TimestampedMinTracker {
  public LifecycleEventObserver delegate;
  public Lifecycle.State minTimestamp;

  public final void update(LifecycleOwner targetSequence, Lifecycle.Event std) {
    Lifecycle.State tmp = std.getTargetState();
    this.minTimestamp = tmp.compareTo(this.minTimestamp) < 0 ? tmp : this.minTimestamp;
    delegate.onStateChanged(targetSequence, std);
    this.minTimestamp = tmp;
  }
}
