/*
 * Animates the arcs of an indeterminate spinner (material's IndeterminateAnimatorDelegate): two
 * segments half a turn apart whose length swells and shrinks while the pair turns. start() runs
 * the endless animation, invalidating the drawable on every frame; reset() stops it and puts the
 * segments back to their resting place.
 */
package unnamed;

import android.animation.ValueAnimator;
import android.graphics.drawable.Drawable;
import android.view.animation.LinearInterpolator;

import java.util.ArrayList;
import java.util.List;

public final class SegmentHolder {
    private static final long CYCLE_MS = 1333;
    private static final float MIN_LENGTH = 0.05f;
    private static final float MAX_EXTRA_LENGTH = 0.3f;

    public final List segments = new ArrayList();
    private final ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f);

    public SegmentHolder(Drawable drawable) {
        segments.add(new Segment());
        segments.add(new Segment());
        animator.setDuration(CYCLE_MS);
        animator.setInterpolator(new LinearInterpolator());
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.addUpdateListener(a -> {
            update((Float) a.getAnimatedValue());
            drawable.invalidateSelf();
        });
        update(0f);
    }

    private void update(float t) {
        float length = MIN_LENGTH + MAX_EXTRA_LENGTH * (float) Math.sin(Math.PI * t);
        for (int i = 0; i < segments.size(); i++) {
            Segment segment = (Segment) segments.get(i);
            segment.startFraction = i * 0.5f;
            segment.endFraction = segment.startFraction + length;
            segment.rotation = 360f * t;
        }
    }

    public void start() {
        if (!animator.isRunning()) {
            animator.start();
        }
    }

    public void reset() {
        animator.cancel();
        update(0f);
    }
}
