/*
 * Colour arithmetic for the Cherkes ornament views: lighten mixes a colour towards white and darken
 * towards black by a fraction (0 keeps it, 1 gives white or black); alpha is kept.
 */
package unnamed;

import android.graphics.Color;

public abstract class ColorMath {

    public static int lighten(float fraction, int color) {
        return mix(color, 0xFFFFFFFF, fraction);
    }

    public static int darken(float fraction, int color) {
        return mix(color, 0xFF000000, fraction);
    }

    /** Each RGB channel moves fraction (clamped to 0..1) of the way to target's. */
    public static int mix(int color, int target, float fraction) {
        float f = Math.max(0f, Math.min(1f, fraction));
        int r = Math.round(Color.red(color) + (Color.red(target) - Color.red(color)) * f);
        int g = Math.round(Color.green(color) + (Color.green(target) - Color.green(color)) * f);
        int b = Math.round(Color.blue(color) + (Color.blue(target) - Color.blue(color)) * f);
        return Color.argb(Color.alpha(color), r, g, b);
    }
}
