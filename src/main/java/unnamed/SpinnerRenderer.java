/*
 * Draws a circular spinner (material's CircularDrawingDelegate, reduced): prepareCanvas moves the
 * origin to the bounds' centre, scales the indicator to fit and starts angles at 12 o'clock, with
 * the stroke thinned by the grow fraction; fillTrack and fillSegment stroke arcs between two
 * fractions of a turn, the track leaving a gap (in pixels) at each end.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;

public final class SpinnerRenderer {
    public final SpinnerSpec spec;
    private float thickness;
    private float radius;
    private final RectF arcBounds = new RectF();

    public SpinnerRenderer(SpinnerSpec spec) {
        this.spec = spec;
    }

    public int getPreferredSize() {
        return spec.indicatorSize;
    }

    public void prepareCanvas(Canvas canvas, Rect bounds, float fraction, boolean showing, boolean hiding) {
        float size = spec.indicatorSize;
        float scale = Math.min(bounds.width() / size, bounds.height() / size);
        canvas.translate(bounds.exactCenterX(), bounds.exactCenterY());
        canvas.scale(scale, scale);
        canvas.rotate(-90f);
        // While growing or shrinking, the stroke is scaled by the fraction around the middle
        // of the full-thickness ring.
        thickness = (showing || hiding) ? spec.trackThickness * fraction : spec.trackThickness;
        radius = (size - spec.trackThickness) / 2f;
        arcBounds.set(-radius, -radius, radius, radius);
    }

    public void fillTrack(Canvas canvas, Paint paint, float start, float end, int color, int alpha, int gap) {
        if (end <= start) {
            return;
        }
        float gapDegrees = radius > 0 ? (float) Math.toDegrees(gap / radius) : 0f;
        float startDegrees = start * 360f + gapDegrees;
        float sweep = (end - start) * 360f - 2 * gapDegrees;
        if (sweep <= 0) {
            return;
        }
        stroke(paint, color, alpha);
        canvas.drawArc(arcBounds, startDegrees, sweep, false, paint);
    }

    public void fillSegment(Canvas canvas, Paint paint, Segment segment, int alpha) {
        if (segment.endFraction <= segment.startFraction) {
            return;
        }
        stroke(paint, segment.color, alpha);
        canvas.save();
        canvas.rotate(segment.rotation);
        canvas.drawArc(arcBounds, segment.startFraction * 360f,
                (segment.endFraction - segment.startFraction) * 360f, false, paint);
        canvas.restore();
    }

    private void stroke(Paint paint, int color, int alpha) {
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeCap(Paint.Cap.BUTT);
        paint.setStrokeWidth(thickness);
        paint.setColor((color & 0x00FFFFFF) | ((Color.alpha(color) * alpha / 255) << 24));
    }
}
