/*
 * Smooth scroller whose overrides return no scroll vector for any target position and zero dx and
 * dy for making any view visible. Any movement therefore comes only from BaseSmoothScroller's own
 * logic.
 */
package unnamed;

import android.content.Context;
import android.graphics.PointF;
import android.view.View;

public final class ZeroOffsetSmoothScroller extends BaseSmoothScroller {
    @Override
    public final PointF computeScrollVectorForPosition(int targetPosition) {
        return null;
    }

    @Override
    public final int calculateDxToMakeVisible(View view, int snapPreference) {
        return 0;
    }

    @Override
    public final int calculateDyToMakeVisible(View view, int snapPreference) {
        return 0;
    }

    public ZeroOffsetSmoothScroller(Context context) {
        super(context);
    }
}
