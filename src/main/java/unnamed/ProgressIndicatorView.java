/*
 * A progress bar that can switch between indeterminate and determinate mode and hide with an
 * animation (material's BaseProgressIndicator, reduced): pendingProgress is the progress to show
 * once indeterminate mode ends, pendingVisibility the visibility to apply after the hide
 * animation, unless visibilityLocked says a mode change is still pending.
 */
package unnamed;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ProgressBar;

public class ProgressIndicatorView extends ProgressBar {
    public int pendingProgress;
    public boolean visibilityLocked;
    public int pendingVisibility = GONE;

    public ProgressIndicatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void applyProgress(int progress) {
        pendingProgress = progress;
        if (!isIndeterminate()) {
            setProgress(progress);
        }
    }
}
