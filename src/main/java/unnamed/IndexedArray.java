/*
 * Keys with a sorted index table: indices[0, keys.length) is sorted ascending, so
 * AppUtils.findIndex can binary-search it.
 */
package unnamed;

public final class IndexedArray {
    public final Object[] keys;
    public final int[] indices;

    public IndexedArray(Object[] keys, int[] indices) {
        this.keys = keys;
        this.indices = indices;
    }
}
