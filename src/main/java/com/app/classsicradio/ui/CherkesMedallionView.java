/*
 * Draws in a fixed order on each pass. A centred square is sized from the view and screen, a
 * filled rounded rect goes down first, then either the picture or the tinted placeholder, and the
 * two strokes come last so they sit on top of the content. setPicture swaps the bitmap and
 * invalidates, while the placeholder is read once from the first entry of
 * R.styleable.CherkesMedallionView. Paints and the bounds rect are reused across passes, so alpha and
 * shaders changed during a draw are reset or overwritten before the next.
 */
package com.app.classsicradio.ui;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.RadialGradient;
import android.graphics.RectF;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.View;

import com.app.classicradio.R;

import unnamed.ColorMath;
import unnamed.ThemePalette;

/**
 * Обложка станции: скруглённая рамка с двойной обводкой в градиенте палитры и мягкой
 * радиальной заливкой. Если задана картинка — она вписывается внутрь рамки как
 * {@code centerCrop}, иначе рисуется заглушка из атрибута, окрашенная тем же градиентом.
 */
public class CherkesMedallionView extends View {

    public Bitmap picture;
    public final android.graphics.drawable.Drawable placeholder;
    public final ThemePalette palette;
    public final Paint strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final Paint fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final Paint bitmapPaint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
    public final Paint maskPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final RectF bounds = new RectF();

    public CherkesMedallionView(Context context) {
        this(context, null);
    }

    public CherkesMedallionView(Context context, AttributeSet attrs) {
        super(context, attrs);
        palette = new ThemePalette(context);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.CherkesMedallionView);
        placeholder = a.getDrawable(R.styleable.CherkesMedallionView_medallionPlaceholder);
        a.recycle();
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setStrokeCap(Paint.Cap.ROUND);
        // SRC_IN keeps the source only where the destination already has alpha, which lets the
        // placeholder act as a mask for the gradient.
        maskPaint.setXfermode(new android.graphics.PorterDuffXfermode(android.graphics.PorterDuff.Mode.SRC_IN));
    }

    public void setPicture(Bitmap picture) {
        this.picture = picture;
        invalidate();
    }

    @Override
    public final void onDraw(Canvas canvas) {
        float w = getWidth();
        float h = getHeight();
        float d = getResources().getDisplayMetrics().density;
        if (w <= 0 || h <= 0) return;

        // Квадрат не больше 84% ширины экрана, с небольшим запасом по краям.
        float size = Math.min(getResources().getDisplayMetrics().widthPixels * 0.84f, w - 8f * d);
        size = Math.min(size, h - 6f * d);
        if (size <= 0) return;
        float cx = w / 2f;
        float cy = h / 2f;
        float radius = Math.max(14f * d, size * 0.075f);
        bounds.set(cx - size / 2f, cy - size / 2f, cx + size / 2f, cy + size / 2f);

        LinearGradient braid = new LinearGradient(
                bounds.left, bounds.top, bounds.right, bounds.bottom,
                new int[]{palette.secondary, palette.primary, palette.tertiary},
                new float[]{0f, 0.5f, 1f}, Shader.TileMode.CLAMP);

        // Мягкая радиальная заливка.
        int surfaceTop = palette.isDark() ? 0xFFFFFCF3 : ColorMath.lighten(0.10f, palette.background);
        int surfaceBottom = palette.isDark() ? 0xFFF0E6CF : ColorMath.darken(0.15f, palette.background);
        RadialGradient fill = new RadialGradient(
                cx, cy - size * 0.15f, size * 0.8f,
                surfaceTop, surfaceBottom, Shader.TileMode.CLAMP);
        fillPaint.setShader(fill);
        canvas.drawRoundRect(bounds, radius, radius, fillPaint);

        // For size 907.2 this is max(6, 10.89) = 10.89 px, and the inset below becomes 15.39 px,
        // keeping the picture inside the outer stroke.
        float strokeWidth = Math.max(2f * d, size * 0.012f);

        float inset = strokeWidth + 1.5f * d;
        Bitmap bmp = picture;
        // Drawing a recycled bitmap throws, so it is handled like no picture and the placeholder
        // branch is tried instead.
        if (bmp != null && !bmp.isRecycled()) {
            // Картинка вписывается внутрь рамки как centerCrop.
            RectF imageRect = new RectF(bounds.left + inset, bounds.top + inset,
                    bounds.right - inset, bounds.bottom - inset);
            // Внутренний радиус не меньше 4dp.
            float imageRadius = Math.max(4f * d, radius - inset);
            android.graphics.BitmapShader bs = new android.graphics.BitmapShader(bmp,
                    Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
            // Taking the larger ratio makes the bitmap cover the rect. Centring it on cx, cy,
            // which is also the rect's centre, crops both sides equally. A 500×300 bitmap in an
            // 876.4 px rect scales by max(1.75, 2.92) = 2.92 to about 1461×876.
            float scale = Math.max(imageRect.width() / bmp.getWidth(), imageRect.height() / bmp.getHeight());
            android.graphics.Matrix m = new android.graphics.Matrix();
            m.setScale(scale, scale);
            m.postTranslate(cx - bmp.getWidth() * scale / 2f, cy - bmp.getHeight() * scale / 2f);
            bs.setLocalMatrix(m);
            bitmapPaint.setShader(bs);
            canvas.drawRoundRect(imageRect, imageRadius, imageRadius, bitmapPaint);
        } else if (placeholder != null) {
            // Заглушка занимает 70% стороны и окрашивается градиентом через маску SRC_IN.
            float drawSize = size * 0.7f;
            RectF drawRect = new RectF(cx - drawSize / 2f, cy - drawSize / 2f + 0.01f * size,
                    cx + drawSize / 2f, cy + drawSize / 2f + 0.01f * size);
            // The layer isolates the placeholder so SRC_IN composites only against its pixels. The
            // gradient then replaces its colours while keeping its shape and alpha, and
            // restoreToCount merges the layer back.
            int saveCount = canvas.saveLayer(drawRect, null);
            // Bounds are truncated to int; the rect is also shifted down by 1% of size.
            placeholder.setBounds((int) drawRect.left, (int) drawRect.top,
                    (int) drawRect.right, (int) drawRect.bottom);
            placeholder.draw(canvas);
            LinearGradient phBraid = new LinearGradient(
                    drawRect.left, drawRect.top, drawRect.right, drawRect.bottom,
                    new int[]{palette.secondary, palette.primary, palette.tertiary},
                    new float[]{0f, 0.5f, 1f}, Shader.TileMode.CLAMP);
            maskPaint.setShader(phBraid);
            canvas.drawRect(drawRect, maskPaint);
            canvas.restoreToCount(saveCount);
        }

        // Двойная обводка в градиенте: внешняя по краю рамки, внутренняя тоньше и
        // полупрозрачная, с отступом 4dp.
        strokePaint.setShader(braid);
        strokePaint.setStrokeWidth(strokeWidth);
        // A stroke is centred on its path, so insetting by half the width keeps the whole outer
        // stroke inside bounds.
        canvas.drawRoundRect(
                bounds.left + strokeWidth / 2f,
                bounds.top + strokeWidth / 2f,
                bounds.right - strokeWidth / 2f,
                bounds.bottom - strokeWidth / 2f,
                radius, radius, strokePaint);

        // The width is max(0.8dp, 0.4% of size). inset2 adds 4dp past the outer stroke, and the
        // inner corner radius is floored at 4dp so it never reaches zero or goes negative.
        float innerStroke = Math.max(0.8f * d, size * 0.004f);
        float inset2 = strokeWidth + 4f * d;
        strokePaint.setStrokeWidth(innerStroke);
        // 150 of 255 is about 59% opacity; with a shader set, the paint alpha still scales the
        // result.
        strokePaint.setAlpha(150);
        canvas.drawRoundRect(
                bounds.left + inset2,
                bounds.top + inset2,
                bounds.right - inset2,
                bounds.bottom - inset2,
                Math.max(4f * d, radius - inset2),
                Math.max(4f * d, radius - inset2),
                strokePaint);
        // Restored because the paint is reused and the next pass's outer stroke must be opaque.
        strokePaint.setAlpha(255);
    }
}
