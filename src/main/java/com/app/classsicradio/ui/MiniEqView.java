/*
 * Small animated equalizer (three bars) in the live badge: the bars bounce while the stream
 * plays and rest low when it does not.
 */
package com.app.classsicradio.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.View;

public class MiniEqView extends View {
    private static final long FRAME_MS = 80L;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private boolean playing;

    public MiniEqView(Context context) {
        this(context, null);
    }

    public MiniEqView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(0xFF43A047);
    }

    public void setPlaying(boolean playing) {
        if (this.playing == playing) return;
        this.playing = playing;
        invalidate();
    }

    public boolean isPlaying() {
        return playing;
    }

    public void setColor(int color) {
        paint.setColor(color);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int bars = 3;
        float w = getWidth();
        float h = getHeight();
        float barWidth = w / (bars * 2 - 1);
        long t = SystemClock.uptimeMillis();
        for (int i = 0; i < bars; i++) {
            // Each bar follows its own phase of a sine wave while playing; idle bars are a quarter
            // high.
            float level = playing ? 0.3f + 0.7f * (float) Math.abs(Math.sin(t / (170.0 + 60 * i) + i)) : 0.25f;
            float left = i * barWidth * 2;
            canvas.drawRect(left, h * (1f - level), left + barWidth, h, paint);
        }
        if (playing && isAttachedToWindow()) postInvalidateDelayed(FRAME_MS);
    }
}
