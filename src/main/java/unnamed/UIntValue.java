/*
 * One unsigned int (kotlin's UInt): data holds its 32 bits; values above Integer.MAX_VALUE read as
 * negative when seen as a signed int. toString prints the unsigned value.
 */
package unnamed;

public final class UIntValue {
    public final int data;

    public UIntValue(int data) {
        this.data = data;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof UIntValue && ((UIntValue) other).data == data;
    }

    @Override
    public int hashCode() {
        return data;
    }

    @Override
    public String toString() {
        return Integer.toUnsignedString(data);
    }
}
