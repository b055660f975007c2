/*
 * Smooth scroller whose overrides return no scroll vector for any target position and zero dx and
 * dy for making any view visible. Any movement therefore comes only from LinearSmoothScroller's own
 * logic.
 */
package unnamed;

import android.content.Context;
import android.graphics.PointF;
import android.view.View;

import androidx.recyclerview.widget.LinearSmoothScroller;

public final class ZeroOffsetSmoothScroller extends LinearSmoothScroller {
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
