/*
 * Starts a StringBuilder with two texts.
 */
package unnamed;

public final class StringBuilders {

    public static StringBuilder of(String first, String second) {
        return new StringBuilder(first).append(second);
    }
}
