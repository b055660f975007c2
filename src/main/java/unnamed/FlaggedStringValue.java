/*
 * Holds a primitive value as its string form plus a quoted flag. toString writes it through
 * StringQuoting when quoted, while getContent always returns the bare string.
 */
package unnamed;

public final class FlaggedStringValue extends PrimitiveValue {

  public final boolean quoted;

  public final String stringValue;

  public FlaggedStringValue(Object o, boolean quoted) {
    this.quoted = quoted;
    // The value is converted to a string once, up front, and a null o throws NullPointerException
    // here.
    this.stringValue = o.toString();
  }

  @Override
  public final String getContent() {
    return stringValue;
  }

  @Override
  public final boolean equals(Object o) {
    if (this == o) return true;
    // The exact class comparison rejects any other PrimitiveValue type, even one with the same
    // content.
    if (o == null || FlaggedStringValue.class != o.getClass()) return false;
    FlaggedStringValue that = (FlaggedStringValue)o;
    // The flag takes part in equality, so the same text quoted and unquoted gives two unequal
    // values.
    return quoted == that.quoted && InternalChecks.areEqual(this.stringValue, that.stringValue);
  }

  @Override
  public final int hashCode() {
    // Combines the same two fields that equals compares, so equal values always hash alike.
    return 31 * Boolean.hashCode(quoted) + stringValue.hashCode();
  }

  @Override
  public final String toString() {
    if (quoted) {
      StringBuilder builder = new StringBuilder();
      StringQuoting.appendQuoted(builder, stringValue);
      return builder.toString();
    }
    return stringValue;
  }
}
