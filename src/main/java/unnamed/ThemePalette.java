/*
 * The colours of the current theme for the Cherkes ornament views, read once from the context's
 * theme: background from android:colorBackground, primary from colorPrimary, secondary from
 * colorAccent and tertiary from colorPrimaryDark (AppCompat attrs). An attr the theme lacks keeps
 * the Cherkes default (green, gold, dark green on cream). isDark tells whether the background is
 * dark by its luminance.
 */
package unnamed;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.util.TypedValue;

public final class ThemePalette {

    public final int background;
    public final int primary;
    public final int secondary;
    public final int tertiary;

    public ThemePalette(Context context) {
        Resources.Theme theme = context.getTheme();
        background = resolve(context, theme, android.R.attr.colorBackground, 0xFFF7F1E3);
        primary = resolve(context, theme, androidx.appcompat.R.attr.colorPrimary, 0xFF1E6B3A);
        secondary = resolve(context, theme, androidx.appcompat.R.attr.colorAccent, 0xFFC9A227);
        tertiary = resolve(context, theme, androidx.appcompat.R.attr.colorPrimaryDark, 0xFF0F3D21);
    }

    /** True when the background's relative luminance is below one half. */
    public boolean isDark() {
        double l = 0.2126 * Color.red(background) + 0.7152 * Color.green(background)
                + 0.0722 * Color.blue(background);
        return l < 128;
    }

    /** A colour value, or a colour resource the attr points to; def when unresolved. */
    public static int resolve(Context context, Resources.Theme theme, int attr, int def) {
        TypedValue v = new TypedValue();
        if (theme == null || !theme.resolveAttribute(attr, v, true)) return def;
        if (v.type >= TypedValue.TYPE_FIRST_COLOR_INT && v.type <= TypedValue.TYPE_LAST_COLOR_INT) return v.data;
        if (v.resourceId != 0) {
            try {
                return context.getColor(v.resourceId);
            } catch (Resources.NotFoundException e) {
                return def;
            }
        }
        return def;
    }
}
