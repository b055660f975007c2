/*
 * View geometry and visibility changes for transitions before Android Q (androidx.transition's
 * ViewUtilsBase): the four edges are set one by one, and the transition visibility is written
 * into the view's private visibility flags without the side effects of setVisibility.
 */
package unnamed;

import android.view.View;

import java.lang.reflect.Field;

public class ViewUtilsImpl {
    /** The visibility bits (VISIBLE, INVISIBLE, GONE) inside View.mViewFlags. */
    private static final int VISIBILITY_MASK = 0x0000000C;

    private static Field viewFlagsField;
    private static boolean viewFlagsFieldFetched;

    public void setLeftTopRightBottom(View view, int left, int top, int right, int bottom) {
        view.setLeft(left);
        view.setTop(top);
        view.setRight(right);
        view.setBottom(bottom);
    }

    public void setTransitionVisibility(View view, int visibility) {
        if (!viewFlagsFieldFetched) {
            try {
                viewFlagsField = View.class.getDeclaredField("mViewFlags");
                viewFlagsField.setAccessible(true);
            } catch (NoSuchFieldException e) {
                viewFlagsField = null;
            }
            viewFlagsFieldFetched = true;
        }
        if (viewFlagsField != null) {
            try {
                int flags = viewFlagsField.getInt(view);
                viewFlagsField.setInt(view, (flags & ~VISIBILITY_MASK) | visibility);
            } catch (IllegalAccessException e) {
                // The field stays as it was; the transition then shows the real visibility.
            }
        }
    }
}
