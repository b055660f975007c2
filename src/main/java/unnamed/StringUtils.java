/*
 * Text helpers for comparing track and station texts. simplify folds a text to a loose form
 * (lower case, "ё" as "е", accents dropped, every run of other characters one space) so that
 * ContentFilter and DataHolder.trackKey can compare titles that differ only in case, accents or
 * punctuation.
 */
package unnamed;

import java.text.Normalizer;
import java.util.Locale;

public final class StringUtils {

    private StringUtils() {
    }

    /**
     * "Björk — Jóga!" becomes "bjork joga"; null becomes "".
     */
    public static String simplify(String text) {
        if (text == null) {
            return "";
        }
        String lower = text.toLowerCase(Locale.ROOT).replace('ё', 'е');
        // NFD splits accented letters into base letter plus combining mark; the marks are dropped.
        String decomposed = Normalizer.normalize(lower, Normalizer.Form.NFD);
        StringBuilder out = new StringBuilder(decomposed.length());
        boolean space = false;
        for (int i = 0; i < decomposed.length(); i++) {
            char c = decomposed.charAt(i);
            if (Character.getType(c) == Character.NON_SPACING_MARK) {
                continue;
            }
            if (Character.isLetterOrDigit(c)) {
                if (space && out.length() > 0) {
                    out.append(' ');
                }
                space = false;
                out.append(c);
            } else {
                space = true;
            }
        }
        return out.toString();
    }
}
