/*
 * A growable long array in which size counts the filled slots and build returns a copy of exactly
 * that prefix.
 */
package unnamed;

import java.util.Arrays;

public final class LongArrayBuilder extends PrimitiveArrayBuilder {
  public long[] values;
  public int size;

  @Override
  public final void ensureCapacity(int newCapacity) {
    if (this.values.length < newCapacity) {
      int doubled = this.values.length * 2;
      // The array grows to the larger of double its length and the request: length 4 needing 5
      // gives 8, and needing 20 gives 20; an empty array doubles to 0, so the request wins.
      this.values = Arrays.copyOf(this.values, newCapacity < doubled ? doubled : newCapacity);
    }
  }

  @Override
  public final Object build() {
    return Arrays.copyOf(this.values, this.size);
  }

  @Override
  public final int getSize() {
    return this.size;
  }
}
