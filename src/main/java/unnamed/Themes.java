/*
 * The UI themes: their names (Flags.themeNames, from CFG_UI_THEMES), the default ("efir"), whether
 * a stored name is one of them, and whether a theme has a light background (dark bar icons).
 * MainActivity and RecordingsActivity both read the stored "ui_theme" through it.
 */
package unnamed;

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
}
