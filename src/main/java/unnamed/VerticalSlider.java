/*
 * Vertical slider of one equalizer band: a track with a centre mark and a round thumb whose
 * position shows a value from -1 (bottom) to 1 (top). Dragging it reports the new value to its
 * BandChangeListener; setValue (the model shown by updateEqualizerUi) reports nothing. A disabled
 * slider is drawn faded and ignores touches.
 */
package unnamed;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.MotionEvent;
import android.view.View;

/**
 * A touch's y and the drawn thumb use the same geometry: the track runs from the top padding plus
 * the thumb radius to the bottom padding minus it, so valueAt and onDraw are exact inverses over
 * that span. Touches write value directly and call the listener only when the value changes.
 * setValue clamps to [-1, 1] and only redraws. Paints are set up once in the constructor with
 * sizes in dp scaled by density.
 */
public final class VerticalSlider extends View {
    private final Paint trackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float density;
    private float value;
    private BandChangeListener onChange;

    public VerticalSlider(Context context) {
        super(context);
        density = context.getResources().getDisplayMetrics().density;
        // Reads colorAccent from the context's theme for the fill and thumb; a theme without it
        // gets the orange fallback.
        TypedArray a = context.obtainStyledAttributes(new int[]{android.R.attr.colorAccent});
        int accent = a.getColor(0, 0xFFE0A030);
        a.recycle();
        trackPaint.setColor(Color.argb(90, 128, 128, 128));
        trackPaint.setStrokeCap(Paint.Cap.ROUND);
        trackPaint.setStrokeWidth(4f * density);
        fillPaint.setColor(accent);
        fillPaint.setStrokeCap(Paint.Cap.ROUND);
        fillPaint.setStrokeWidth(4f * density);
        // At least 120 dp tall and 32 dp wide, so the track keeps some length even when the parent
        // gives no size.
        setMinimumHeight((int) (120 * density));
        setMinimumWidth((int) (32 * density));
    }

    public void setValue(float v) {
        float clamped = Math.max(-1f, Math.min(1f, v));
        // An unchanged value skips the redraw. The listener is never called from here, so showing
        // the model cannot feed back into it.
        if (clamped != value) {
            value = clamped;
            invalidate();
        }
    }

    public float getValue() {
        return value;
    }

    public void setOnChange(BandChangeListener listener) {
        onChange = listener;
    }

    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        // Fades the whole view to 45% when disabled; onTouchEvent then refuses touches.
        setAlpha(enabled ? 1f : 0.45f);
    }

    /**
     * Thumb radius of 8 dp, also used to inset both track ends so the thumb never leaves the view.
     */
    private float radius() {
        return 8f * density;
    }

    /** Value at a y position inside the track (top = 1, bottom = -1). */
    private float valueAt(float y) {
        float top = getPaddingTop() + radius();
        float bottom = getHeight() - getPaddingBottom() - radius();
        // A view too short for a track gives 0 instead of dividing by zero or a negative span.
        if (bottom <= top) return 0f;
        // With top 10 and bottom 110, y 35 gives 1 - 2*25/100 = 0.5, and the midpoint y 60 gives
        // 0; touches beyond the ends are clamped.
        float v = 1f - 2f * (y - top) / (bottom - top);
        return Math.max(-1f, Math.min(1f, v));
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled()) return false;
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Keeps a scrolling parent from taking over the vertical drag once the finger is
                // down.
                if (getParent() != null) getParent().requestDisallowInterceptTouchEvent(true);
                // fall through
            case MotionEvent.ACTION_MOVE:
            case MotionEvent.ACTION_UP:
                float v = valueAt(event.getY());
                // Holding the finger still reports nothing; only a new value is stored, redrawn
                // and sent.
                if (v != value) {
                    value = v;
                    invalidate();
                    if (onChange != null) onChange.onChange(v);
                }
                // Ends each gesture with a click so accessibility services see it.
                if (event.getActionMasked() == MotionEvent.ACTION_UP) performClick();
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cx = getWidth() / 2f;
        float r = radius();
        float top = getPaddingTop() + r;
        float bottom = getHeight() - getPaddingBottom() - r;
        if (bottom <= top) return;
        float mid = (top + bottom) / 2f;
        // The inverse of valueAt: with top 10, bottom 110 and value 0.5, mid is 60 and y is 60 -
        // 0.5*50 = 35.
        float y = mid - value * (bottom - top) / 2f;
        canvas.drawLine(cx, top, cx, bottom, trackPaint);
        canvas.drawLine(cx - r, mid, cx + r, mid, trackPaint);
        // The fill runs from the centre mark to the thumb, so a boost reads upward and a cut
        // downward.
        canvas.drawLine(cx, mid, cx, y, fillPaint);
        canvas.drawCircle(cx, y, r, fillPaint);
    }
}
