/*
 * String building shared by the parcel and serialization checks in AppUtils: a prefix followed by
 * numbers and fixed text, as the messages of their exceptions read.
 */
package unnamed;

public final class Texts {
    private Texts() {
    }

    /** prefix followed by value, e.g. "Overread allowed size end=44". */
    public static String withInt(int value, String prefix) {
        return prefix + value;
    }

    /** prefix, first, middle, second: "Size read is invalid start=4 end=2". */
    public static String withInts(int first, int second, String prefix, String middle) {
        return prefix + first + middle + second;
    }

    public static String join(String first, String second, String third) {
        return first + second + third;
    }

    /** A builder holding prefix, value and suffix, for the caller to continue. */
    public static StringBuilder builderWithInt(int value, String prefix, String suffix) {
        return new StringBuilder(prefix).append(value).append(suffix);
    }

    public static StringBuilder builderWithInts(String prefix, int first, String middle, int second, String suffix) {
        return new StringBuilder(prefix).append(first).append(middle).append(second).append(suffix);
    }

    /** Appends the two parts and returns the whole text. */
    public static String finish(StringBuilder builder, String first, String second) {
        return builder.append(first).append(second).toString();
    }
}
