/*
 * Stops a code path this build does not have (a layout variant whose setup is missing).
 */
package unnamed;

public final class Unsupported {

    public static void raise() {
        throw new UnsupportedOperationException("This layout variant is not supported");
    }
}
