/*
 * Forwards each event to delegate, holding during that call the lesser of the event's target state
 * and the previous minTimestamp, then leaving minTimestamp at the event's state.
 */
package unnamed;

public final class TimestampedMinTracker {
  public EventObserver delegate;
  public OrderedState minTimestamp;

  public final void update(EventSource targetSequence, StateEvent std) {
    OrderedState tmp = std.targetState();
    this.minTimestamp = tmp.compareTo(this.minTimestamp) < 0 ? tmp : this.minTimestamp;
    delegate.onEvent(targetSequence, std);
    this.minTimestamp = tmp;
  }
}
