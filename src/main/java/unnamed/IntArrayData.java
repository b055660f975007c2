/*
 * An array of unsigned ints (kotlin's UIntArray): the raw bits are kept in a plain int array.
 */
package unnamed;

public final class IntArrayData {
    public final int[] values;

    public IntArrayData(int[] values) {
        this.values = values;
    }
}
