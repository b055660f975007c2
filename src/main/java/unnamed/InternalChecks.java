/*
 * Null-safe checks shared by the library pieces (kotlin's Intrinsics): areEqual compares two
 * values where either may be null. AbstractDelegate extends it.
 */
package unnamed;

public abstract class InternalChecks {
    protected InternalChecks() {
    }

    public static boolean areEqual(Object first, Object second) {
        return first == null ? second == null : first.equals(second);
    }
}
