/*
 * Reacts to drawable events on a view fixed at construction, with kind deciding how. Kinds 0 and 1
 * treat the view as a ProgressIndicatorView and every other kind as a TintableIconView, so a view
 * of the wrong type makes the casts throw.
 */
package unnamed;

import android.content.res.ColorStateList;
import android.graphics.drawable.Animatable2;
import android.graphics.drawable.Drawable;
import android.view.View;

public final class DrawableCallbackAdapter {
    public final int kind;

    public final View target;

    public Animatable2.AnimationCallback helper;

    public final void onDrawableChanged(Drawable drawable) {
        switch (this.kind) {
            case 0:
                ProgressIndicatorView indicator = (ProgressIndicatorView) this.target;
                // Kind 0 leaves indeterminate mode first, then applies pendingProgress.
                indicator.setIndeterminate(false);
                indicator.applyProgress(indicator.pendingProgress);
                return;
            case 1:
                ProgressIndicatorView hidingIndicator = (ProgressIndicatorView) this.target;
                // Kind 1 applies pendingVisibility only when visibilityLocked is false; while the
                // view is locked, the pending value stays unapplied.
                if (!hidingIndicator.visibilityLocked)
                    hidingIndicator.setVisibility(hidingIndicator.pendingVisibility);
                return;
        }
        // All other kinds reach this point and tint with the whole ColorStateList. A null list
        // leaves the drawable's tint as it was.
        ColorStateList tintList = ((TintableIconView) this.target).tintList;
        if (tintList != null)
            drawable.setTintList(tintList);
    }

    /**
     * Only kind 2 acts here. Unlike the state-list tint above, it sets one color resolved for
     * view.iconState, with the list's default color as the fallback.
     */
    public void applyTint(Drawable drawable) {
        switch (this.kind) {
            case 2:
                TintableIconView view = (TintableIconView) this.target;
                ColorStateList tintList = view.tintList;
                if (tintList != null)
                    drawable.setTint(tintList.getColorForState(view.iconState, tintList.getDefaultColor()));
                return;
        }
    }

    public final void onDrawableIgnored(Drawable drawable) {}

    public DrawableCallbackAdapter(View view, int kind) {
        this.kind = kind;
        this.target = view;
    }
}
