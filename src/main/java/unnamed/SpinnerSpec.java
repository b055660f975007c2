/*
 * How a spinner looks (material's BaseProgressIndicatorSpec, reduced): the indicator colors (the
 * first one is used), the track color, the gap between segments and track in pixels
 * (indicatorEffect), whether the track is drawn between segments, and the size and thickness in
 * pixels.
 */
package unnamed;

import android.graphics.Color;

public final class SpinnerSpec {
    public int[] indicatorColors = {Color.BLACK};
    public int trackColor = Color.TRANSPARENT;
    public int indicatorEffect;
    public boolean segmented;
    public int indicatorSize = 48;
    public int trackThickness = 4;

    /** True when there is no track to draw: the indicator is hidden or the track is transparent. */
    public boolean isDisabled(boolean hidden) {
        return hidden || Color.alpha(trackColor) == 0;
    }
}
