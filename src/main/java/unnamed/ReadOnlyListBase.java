/*
 * Holds the shared IndexChecks instance (kotlin's AbstractList.Companion) that SubList fetches
 * before each index check.
 */
package unnamed;

public final class ReadOnlyListBase {
    public static final IndexChecks Companion = new IndexChecks();

    private ReadOnlyListBase() {
    }
}
