/*
 * Below API 30, hands insets that reach a view to the compat insets-animation callback stored on
 * that view (androidx.core's ViewCompat.Api21Impl.callCompatInsetAnimationCallback), so the
 * callback sees the same insets the view got.
 */
package unnamed;

import android.view.View;
import android.view.WindowInsets;

public final class InsetsTracker {
    private InsetsTracker() {
    }

    public static void record(WindowInsets insets, View view) {
        Object callback = view.getTag(androidx.core.R.id.tag_window_insets_animation_callback);
        if (callback instanceof View.OnApplyWindowInsetsListener) {
            ((View.OnApplyWindowInsetsListener) callback).onApplyWindowInsets(view, insets);
        }
    }
}
