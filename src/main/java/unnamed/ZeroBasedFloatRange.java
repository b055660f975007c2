/*
 * The closed range from 0 to maxValue; isInRange includes both ends, and a null input throws when
 * unboxed.
 */
package unnamed;

import kotlin.ranges.ClosedFloatingPointRange;

public final class ZeroBasedFloatRange implements ClosedFloatingPointRange<Float> {
  public final float maxValue;

  public ZeroBasedFloatRange(float maxValue) {
    this.maxValue = maxValue;
  }

  public final boolean isInRange(Float input) {
    float value = input.floatValue();
    return value >= 0.0F && value <= this.maxValue;
  }

  // ClosedFloatingPointRange: the range is [0, maxValue], ends compared as floats.

  @Override
  public final Float getStart() {
    return 0.0F;
  }

  @Override
  public final Float getEndInclusive() {
    return this.maxValue;
  }

  @Override
  public final boolean contains(Float value) {
    return isInRange(value);
  }

  @Override
  public final boolean isEmpty() {
    return !(0.0F <= this.maxValue);
  }

  @Override
  public final boolean lessThanOrEquals(Float a, Float b) {
    return a.floatValue() <= b.floatValue();
  }

  @Override
  public final boolean equals(Object other) {
    // Every empty range, meaning a negative or NaN maxValue, equals every other; e.g. -1 equals
    // -5, while 2 equals only 2.
    return other instanceof ZeroBasedFloatRange
        && (!(0.0F <= this.maxValue || 0.0F <= ((ZeroBasedFloatRange) other).maxValue)
            || this.maxValue == ((ZeroBasedFloatRange) other).maxValue);
  }

  @Override
  public final int hashCode() {
    // Empty ranges all hash to -1, which keeps hashCode consistent with equals.
    return 0.0F <= this.maxValue ? Float.hashCode(0.0F) * 31 + Float.hashCode(this.maxValue) : -1;
  }

  @Override
  public final String toString() {
    return "0.0.." + this.maxValue;
  }
}
