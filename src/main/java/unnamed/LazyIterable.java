/*
 * Wraps one source so that each call to iterator() builds an iterator for it; the kind picks an
 * array, an Iterable, a delegating wrapper, a coroutine-backed builder, or a stored Iterator
 * returned as is.
 */
package unnamed;

import java.util.Iterator;

import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.ArrayIteratorKt;
import kotlin.sequences.Sequence;

public final class LazyIterable implements Sequence {
  public final int kind;
  public final Object source;

  /**
   * Always kind 3, so every iterator() call starts a fresh coroutine over the same block.
   */
  public LazyIterable(Function2 input) {
    this.kind = 3;
    this.source = input;
  }

  @Override
  public final Iterator iterator() {
    switch (this.kind) {
      case 0:
        {
          Object[] array = (Object[]) this.source;
          return ArrayIteratorKt.iterator(array);
        }
      case 1:
        return ((Iterable) this.source).iterator();
      case 2:
        return new DelegatingIterator(this);
      case 3:
        {
          Function2 items = (Function2) this.source;
          BuilderIterator result = new BuilderIterator();
          result.nextStep = IntrinsicsKt.createCoroutineUnintercepted(items, result, result);
          return result;
        }
      default:
        // Kinds 4 and above return the same Iterator on every call, so once it is exhausted a
        // second walk yields nothing.
        return (Iterator) this.source;
    }
  }

  public LazyIterable(int kind, Object source) {
    this.kind = kind;
    this.source = source;
  }
}
