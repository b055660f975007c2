/*
 * Chooses one of two modes by height on every onDraw, with colours from a ThemePalette fixed at
 * construction. The stroke paint and the reused path are shared between modes, so state set in one
 * branch has to be undone before the other runs.
 */
package com.app.classsicradio.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.View;

import unnamed.ThemePalette;

/**
 * Полоска-орнамент из ромбов с точками в их центрах. При высоте меньше 4dp сводится к
 * линии с градиентом, гаснущим к правому краю.
 */
public class CherkesBraidView extends View {

    public final ThemePalette palette;
    public final Paint strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final Paint dotPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    // Переиспользуем путь между вызовами onDraw.
    public final Path braidPath = new Path();

    public CherkesBraidView(Context context) {
        this(context, null);
    }

    public CherkesBraidView(Context context, AttributeSet attrs) {
        super(context, attrs);
        palette = new ThemePalette(context);
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setColor(palette.primary);
        dotPaint.setColor(palette.secondary);
    }

    @Override
    public final void onDraw(Canvas canvas) {
        int w = getWidth();
        int h = getHeight();
        float d = getResources().getDisplayMetrics().density;
        // At density 3 the threshold is 12 px. The line is as thick as the view and centred
        // vertically.
        if (h < 4f * d) {
            // Слишком тонкий слот — сводится к обычной линии.
            strokePaint.setShader(new LinearGradient(
                    0, 0, w, 0, palette.primary, palette.primary & 0x00FFFFFF, Shader.TileMode.CLAMP));
            strokePaint.setStrokeWidth(h);
            canvas.drawLine(0, h / 2f, w, h / 2f, strokePaint);
            // Cleared so the diamond branch, which relies on the plain primary colour, isn't later
            // drawn with this gradient.
            strokePaint.setShader(null);
            return;
        }
        // Each diamond is h wide and h tall, so neighbours touch at their side vertices; with h =
        // 24 they start at x = 0, 24, 48. Going one cell past w fills the right edge with a
        // partial diamond.
        float cell = h;
        strokePaint.setStrokeWidth(0.9f * d);
        float radius = cell / 2f;
        float centerY = h / 2f;
        Path path = braidPath;
        path.reset();
        for (float x = 0; x < w + cell; x += cell) {
            path.moveTo(x, centerY);
            path.lineTo(x + radius, 0);
            path.lineTo(x + cell, centerY);
            path.lineTo(x + radius, h);
            path.close();
        }
        canvas.drawPath(path, strokePaint);
        // Точки в центрах ромбов.
        for (float x = centerY; x < w + cell; x += cell) {
            canvas.drawCircle(x, centerY, 1f * d, dotPaint);
        }
    }
}
