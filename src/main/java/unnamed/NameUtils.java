/*
 * isBlank: true for an empty name or one made only of whitespace (kotlin's CharSequence.isBlank).
 */
package unnamed;

import kotlin.text.StringsKt;

public final class NameUtils {
    private NameUtils() {
    }

    public static boolean isBlank(String name) {
        return StringsKt.isBlank(name);
    }
}
