/*
 * Renders the backdrop into an offscreen ARGB_8888 bitmap on the first draw at a given size and
 * afterwards only blits that bitmap. onSizeChanged drops the cache so the next onDraw rebuilds it
 * at the new dimensions. Colours come from a ThemePalette read once in the constructor.
 */
package com.app.classsicradio.ui;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RadialGradient;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.View;

import unnamed.ThemePalette;

/**
 * Фон главного экрана: свечение из верхней трети на основе {@link ThemePalette#background}
 * и редкая диагональная штриховка. Рисуется один раз в битмап и кэшируется до смены размера.
 */
public class CherkesBackdropView extends View {

    public final ThemePalette palette;
    public Bitmap cachedBitmap;

    public CherkesBackdropView(Context context) {
        this(context, null);
    }

    public CherkesBackdropView(Context context, AttributeSet attrs) {
        super(context, attrs);
        palette = new ThemePalette(context);
    }

    @Override
    public final void onSizeChanged(int w, int h, int oldw, int oldh) {
        cachedBitmap = null;
    }

    @Override
    public final void onDraw(Canvas canvas) {
        int w = getWidth();
        int h = getHeight();
        // createBitmap throws on a zero dimension, so nothing is drawn until layout gives real
        // sizes.
        if (w <= 0 || h <= 0) return;

        if (cachedBitmap == null || cachedBitmap.getWidth() != w || cachedBitmap.getHeight() != h) {
            Bitmap bmp = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
            Canvas c = new Canvas(bmp);
            float d = getResources().getDisplayMetrics().density;

            c.drawColor(palette.background);

            // Свечение из верхней трети.
            Paint glow = new Paint(Paint.ANTI_ALIAS_FLAG);
            // Dark palettes glow white; light ones use primary's RGB at alpha 0x1E. The end colour
            // keeps the background's RGB at zero alpha so the fade stays in its hue. On 1080×2400
            // the centre is (540, 576) and the radius 1320 px.
            int glowColor = palette.isDark() ? 0x30FFFFFF : (palette.primary & 0x00FFFFFF | 0x1E000000);
            int transparent = palette.background & 0x00FFFFFF;
            glow.setShader(new RadialGradient(
                    w / 2f,
                    h * 0.24f,
                    Math.max(w, h) * 0.55f,
                    glowColor,
                    transparent,
                    Shader.TileMode.CLAMP));
            c.drawRect(0, 0, w, h, glow);

            // Едва заметная штриховка 45° в обе стороны.
            Paint stroke = new Paint(Paint.ANTI_ALIAS_FLAG);
            stroke.setStrokeWidth(Math.max(1f, 0.6f * d));
            int weak = palette.isDark() ? 0x0F5C4010 : 0x0BFFFFFF;
            stroke.setColor(weak);
            float step = 3.2f * d;
            // Starting at -h makes lines that begin left of the view still cross its lower-left
            // corner; at density 3 the step is 9.6 px. The reverse set runs to w + h for the same
            // reason at the right edge, spaced 1.6 times wider with alpha 0x07.
            for (float off = -h; off < w; off += step) {
                c.drawLine(off, 0, off + h, h, stroke);
            }
            int weaker = weak & 0x00FFFFFF | 0x07000000;
            stroke.setColor(weaker);
            for (float off = 0; off < w + h; off += step * 1.6f) {
                c.drawLine(off, 0, off - h, h, stroke);
            }

            cachedBitmap = bmp;
        }
        canvas.drawBitmap(cachedBitmap, 0, 0, null);
    }
}
