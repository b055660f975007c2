/*
 * Small shared helpers: the app's dialog builder (androidx AlertDialog.Builder; dialogBuilder and
 * alertBuilder are the same), a theme colour with a fallback, the Play review flow manager, and a
 * lenient "%s" formatter for log texts.
 */
package unnamed;

import android.content.Context;
import android.util.TypedValue;

import androidx.appcompat.app.AlertDialog;

public final class Lazies {

    public static AlertDialog.Builder dialogBuilder(Context context) {
        return new AlertDialog.Builder(context);
    }

    public static AlertDialog.Builder alertBuilder(Context context) {
        return dialogBuilder(context);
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

    public static PlayFlowManager flowManager(Context context) {
        return new PlayFlowManager(context);
    }

    /** Puts each argument in place of the next "%s"; leftovers are appended in brackets. */
    public static String format(String template, Object... args) {
        StringBuilder out = new StringBuilder();
        int start = 0;
        int i = 0;
        while (i < args.length) {
            int at = template.indexOf("%s", start);
            if (at < 0) break;
            out.append(template, start, at).append(args[i++]);
            start = at + 2;
        }
        out.append(template.substring(start));
        if (i < args.length) {
            out.append(" [").append(args[i++]);
            while (i < args.length) out.append(", ").append(args[i++]);
            out.append(']');
        }
        return out.toString();
    }
}
