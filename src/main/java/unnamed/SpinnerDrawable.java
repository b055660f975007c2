/*
 * Draws a progress indicator. draw() has the renderer set up the canvas for the current animation
 * fraction and animator states, then paints a track and each segment held by the segment holder.
 * When a progress spec is present and the system animator duration scale is zero, a static
 * fallback drawable is drawn and shown or hidden in place of the animation. Visibility changes
 * reset the segment holder when no animation runs and start it when the drawable becomes visible
 * with animation. Width and height both come from the renderer's preferred size, so the intrinsic
 * size is square.
 */
package unnamed;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.provider.Settings;

import java.util.ArrayList;

/** A {@link AnimatedVisibilityDrawable} that draws {@link Segment}s held by a {@link SegmentHolder}. */
public final class SpinnerDrawable extends AnimatedVisibilityDrawable {
    public SpinnerRenderer spinnerRenderer;
    public SegmentHolder segmentHolder;

    /**
     * A static Drawable to be shown while all animations are disabled.
     */
    public Drawable staticDrawable;

    public SpinnerDrawable(Context context, SpinnerSpec spec) {
        super(context, spec);
    }

    @Override
    public final int getIntrinsicHeight() {
        return spinnerRenderer.getPreferredSize();
    }

    @Override
    public final int getIntrinsicWidth() {
        return spinnerRenderer.getPreferredSize();
    }

    @Override
    public final void draw(Canvas canvas) {
        // Nothing is drawn for empty bounds, for an invisible drawable, or when the canvas clip is
        // empty. getClipBounds also fills clipRect as a side effect.
        if (getBounds().isEmpty() || !isVisible() || !canvas.getClipBounds(clipRect)) {
            return;
        }
        final ProgressSpec progressSpec = this.progressSpec;
        final SpinnerSpec spinnerSpec = (SpinnerSpec) this.spec;

        // A duration scale of exactly 0 means animations are turned off system-wide, and the
        // static drawable, tinted with the first indicator color, replaces the animated one. If no
        // static drawable is set, drawing falls through to the animated path.
        if (progressSpec != null
                && Settings.Global.getFloat(this.context.getContentResolver(), "animator_duration_scale", 1.0f) == 0.0f) {
            if (staticDrawable != null) {
                this.staticDrawable.setBounds(getBounds());
                this.staticDrawable.setTint(spinnerSpec.indicatorColors[0]);
                this.staticDrawable.draw(canvas);
                return;
            }
        }

        // Pairs with the final restore, so the transforms prepareCanvas applies do not leak to the
        // caller's canvas.
        canvas.save();

        this.spinnerRenderer.prepareCanvas(canvas, getBounds(), this.getFraction(),
                this.primaryAnimator != null && this.primaryAnimator.isRunning(),
                this.secondaryAnimator != null && this.secondaryAnimator.isRunning());

        final int trackWidth = this.trackWidth;

        final int indicatorEffect = spinnerSpec.indicatorEffect;
        final boolean useSegments = spinnerSpec instanceof SpinnerSpec
                && ((SpinnerSpec) spinnerSpec).segmented;
        // A single track from 0 to 1 is drawn under everything only for segmented specs with
        // effect 0 for which isDisabled(false) is false. Other segmented specs draw the track
        // piecewise, in the gaps between segments.
        final boolean drawTrack = useSegments && indicatorEffect == 0 && !spinnerSpec.isDisabled(false);

        final Paint indicatorPaint = this.paint;
        if (drawTrack) {
            this.spinnerRenderer.fillTrack(canvas, indicatorPaint, 0.0f, 1.0f, spinnerSpec.trackColor,
                    trackWidth, 0);
        } else if (useSegments) {
            // get(0) throws when the list is empty. This track piece runs from the end of the
            // segment at index 1 to the start of segment 0 plus one full turn, which covers the
            // gap across the wrap point. For example, an end of 0.8 and a start of 0.1 give a
            // track from 0.8 to 1.1.
            Segment wrapSegment = (Segment) ((ArrayList) segmentHolder.segments).get(0);
            Segment used = (Segment) ((ArrayList) segmentHolder.segments).get(1);
            canvas.save();
            // The rotation sits inside its own save/restore, so it applies only to this track
            // piece and not to the segments drawn next.
            canvas.rotate(used.rotation);

            this.spinnerRenderer.fillTrack(canvas, indicatorPaint, used.endFraction, wrapSegment.startFraction + 1.0f,
                    spinnerSpec.trackColor, trackWidth, indicatorEffect);
            canvas.restore();
        }

        // Each segment gets its color reset on every frame before it is drawn. With a piecewise
        // track, the gap between segments i-1 and i is filled right after segment i.
        for (int i = 0; i < ((ArrayList) segmentHolder.segments).size(); i++) {
            Segment segment = (Segment) ((ArrayList) segmentHolder.segments).get(i);
            segment.color = this.getSegmentColor();

            this.spinnerRenderer.fillSegment(canvas, indicatorPaint, segment, this.trackWidth);
            if (i > 0 && !drawTrack && useSegments) {
                Segment prevSegment = (Segment) ((ArrayList) segmentHolder.segments).get(i - 1);
                this.spinnerRenderer.fillTrack(canvas, indicatorPaint, prevSegment.endFraction, segment.startFraction,
                        spinnerSpec.trackColor, trackWidth, indicatorEffect);
            }
        }
        canvas.restore();
    }

    @Override
    public final boolean setVisibleInternal(boolean visible, boolean restart, boolean animate) {
        // The base result is returned unless the static drawable takes over. In that case the
        // static drawable's own setVisible result is returned and the segment holder is left
        // untouched.
        boolean changed = super.setVisibleInternal(visible, restart, animate);

        if (this.progressSpec != null &&
                Settings.Global.getFloat(this.context.getContentResolver(), "animator_duration_scale", 1.0f) == 0) {
            if (staticDrawable != null) {
                return staticDrawable.setVisible(visible, restart);
            }
        }

        // Whenever no animation is running, the segment holder is reset, whether the drawable is
        // being shown or hidden.
        if (!isRunning()) {
            this.segmentHolder.reset();
        }

        // Segments are started only when the drawable becomes visible with animate true. Hiding
        // never starts them.
        if (visible && animate) this.segmentHolder.start();
        return changed;
    }
}
