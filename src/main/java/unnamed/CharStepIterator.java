/*
 * Yields chars from first to last, inclusive, moving by step. A positive step gives an empty
 * sequence when first > last, and a zero or negative step gives one when first < last. Ending
 * relies on next landing exactly on last; e.g. 'a' to 'e' with step 2 yields a, c, e.
 */
package unnamed;

import java.util.Iterator;
import java.util.NoSuchElementException;

import kotlin.jvm.internal.markers.KMappedMarker;

public final class CharStepIterator implements Iterator, KMappedMarker {
  public final int step;
  public final int last;
  public boolean hasNext;
  public int next;

  public CharStepIterator(char first, char last, int step) {
    this.step = step;
    this.last = last;
    boolean hasElements = true;
    if (step <= 0 ? AppUtils.compare(first, last) < 0 : AppUtils.compare(first, last) > 0) {
      hasElements = false;
    }

    this.hasNext = hasElements;
    // An empty iterator parks next at last, so next() reaches the terminal branch with hasNext
    // false and throws.
    this.next = !this.hasNext ? last : first;
  }

  @Override
  public final boolean hasNext() {
    return this.hasNext;
  }

  @Override
  public final Object next() {
    int current = this.next;
    if (current == this.last) {
      if (!this.hasNext) {
        throw new NoSuchElementException();
      }

      // Reaching last marks the iterator exhausted but still returns last, which makes the bound
      // inclusive.
      this.hasNext = false;
    } else {
      this.next = this.step + current;
    }

    return (char)current;
  }

  @Override
  public final void remove() {
    throw new UnsupportedOperationException("Operation is not supported for read-only collection");
  }
}
