/*
 * The UI themes: their names (Flags.themeNames, from CFG_UI_THEMES), the default ("efir"), whether
 * a stored name is one of them, and whether a theme has a light background (dark bar icons).
 * MainActivity and RecordingsActivity both read the stored "ui_theme" through it; resolveColor
 * reads a colour of the current theme.
 */
package unnamed;

import android.content.Context;
import android.util.TypedValue;

public final class Themes {
    public static final String defaultName = Flags.defaultTheme;
    public static final String[] names = Flags.themeNames;

    public static boolean isValid(String name) {
        if (name == null) return false;
        for (String n : names) {
            if (n.equals(name)) return true;
        }
        return false;
    }

    /** Light backgrounds: "light" and the pale "sky", "mint" and "beige". */
    public static boolean isLight(String name) {
        return "light".equals(name) || "sky".equals(name) || "mint".equals(name) || "beige".equals(name);
    }

    /**
     * The colour the context's theme gives attr: an inline colour, or a colour resource it
     * references; fallback when the theme lacks it or it is not a colour.
     */
    public static int resolveColor(Context context, int attr, int fallback) {
        TypedValue value = new TypedValue();
        if (!context.getTheme().resolveAttribute(attr, value, true)) return fallback;
        if (value.type >= TypedValue.TYPE_FIRST_COLOR_INT && value.type <= TypedValue.TYPE_LAST_COLOR_INT) {
            return value.data;
        }
        if (value.resourceId != 0) {
            try {
                return context.getColor(value.resourceId);
            } catch (RuntimeException e) {
                return fallback;
            }
        }
        return fallback;
    }
}
