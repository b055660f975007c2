/*
 * A drawable that grows in when shown and shrinks out when hidden (material's
 * DrawableWithAnimatedVisibilityChange): primaryAnimator drives the show, secondaryAnimator the
 * hide, both through getFraction(); a hidden drawable becomes invisible only when the hide
 * animation ends. trackWidth holds the drawable's alpha, which getSegmentColor applies to the
 * first indicator color.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

public abstract class AnimatedVisibilityDrawable extends Drawable {
    private static final long GROW_DURATION_MS = 500;

    public final Context context;
    public final SpinnerSpec spec;
    public ProgressSpec progressSpec;
    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final ValueAnimator primaryAnimator;
    public final ValueAnimator secondaryAnimator;
    public int trackWidth = 255;
    public final Rect clipRect = new Rect();
    private float growFraction = 1f;

    protected AnimatedVisibilityDrawable(Context context, SpinnerSpec spec) {
        this.context = context;
        this.spec = spec;
        primaryAnimator = ValueAnimator.ofFloat(0f, 1f);
        primaryAnimator.setDuration(GROW_DURATION_MS);
        primaryAnimator.addUpdateListener(this::onGrow);
        secondaryAnimator = ValueAnimator.ofFloat(1f, 0f);
        secondaryAnimator.setDuration(GROW_DURATION_MS);
        secondaryAnimator.addUpdateListener(this::onGrow);
        secondaryAnimator.addListener(new AnimatorListenerAdapter() {
            private boolean cancelled;

            @Override
            public void onAnimationStart(Animator animation) {
                cancelled = false;
            }

            @Override
            public void onAnimationCancel(Animator animation) {
                cancelled = true;
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                if (!cancelled) {
                    hideNow();
                }
            }
        });
    }

    private void onGrow(ValueAnimator animator) {
        growFraction = (Float) animator.getAnimatedValue();
        invalidateSelf();
    }

    private void hideNow() {
        super.setVisible(false, false);
    }

    public float getFraction() {
        return growFraction;
    }

    public boolean isRunning() {
        return primaryAnimator.isRunning() || secondaryAnimator.isRunning();
    }

    /** The first indicator color with this drawable's alpha applied. */
    public int getSegmentColor() {
        int color = spec.indicatorColors[0];
        int alpha = Color.alpha(color) * trackWidth / 255;
        return (color & 0x00FFFFFF) | (alpha << 24);
    }

    /**
     * Shows or hides the drawable, animated when animate is true. Returns whether the visibility
     * changed now; an animated hide changes it only when its animation ends.
     */
    public boolean setVisibleInternal(boolean visible, boolean restart, boolean animate) {
        if (!animate) {
            primaryAnimator.cancel();
            secondaryAnimator.cancel();
            growFraction = visible ? 1f : 0f;
            return super.setVisible(visible, restart);
        }
        if (visible) {
            secondaryAnimator.cancel();
            boolean changed = super.setVisible(true, restart);
            primaryAnimator.start();
            return changed;
        }
        primaryAnimator.cancel();
        if (isVisible() && !secondaryAnimator.isRunning()) {
            secondaryAnimator.start();
        }
        return false;
    }

    @Override
    public boolean setVisible(boolean visible, boolean restart) {
        return setVisibleInternal(visible, restart, true);
    }

    @Override
    public void setAlpha(int alpha) {
        trackWidth = alpha;
        invalidateSelf();
    }

    @Override
    public int getAlpha() {
        return trackWidth;
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        paint.setColorFilter(colorFilter);
        invalidateSelf();
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }
}
