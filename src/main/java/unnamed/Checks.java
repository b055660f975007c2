/*
 * The failures of the argument checks in AppUtils (guava's checkNotNull/checkArgument and kotlin's
 * require): a null reference throws NullPointerException, a bad argument or failed requirement
 * IllegalArgumentException, each with the caller's message.
 */
package unnamed;

public final class Checks {
    private Checks() {
    }

    public static void failNull(String message) {
        throw new NullPointerException(message);
    }

    public static void failArgument(String message) {
        throw new IllegalArgumentException(message);
    }

    public static void failRequirement(String message) {
        throw new IllegalArgumentException(message);
    }
}
