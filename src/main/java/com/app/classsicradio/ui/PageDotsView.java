/*
 * Row of page dots under the tab labels: one dot per visible page, the indicator drawn at
 * position + offset (it slides while the pager scrolls). Colours come from the theme.
 */
package com.app.classsicradio.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.app.classicradio.R;

import unnamed.Themes;

/**
 * Draws one small circle per page and a larger accent circle for the indicator, laid out from the
 * fields below on every invalidate.
 */
public class PageDotsView extends View {
    /**
     * Public and set from outside; onDraw reads position and offset together as position + offset.
     */
    public int position;
    public float offset;
    private int count;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public PageDotsView(Context context) {
        this(context, null);
    }

    public PageDotsView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setCount(int count) {
        this.count = count;
        // Keeps position inside [0, count - 1] when the page count shrinks. A count of 0 leaves
        // position at 0, and onDraw then draws nothing.
        if (position >= count) position = Math.max(0, count - 1);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (count <= 0) return;
        float density = getResources().getDisplayMetrics().density;
        float radius = 3f * density;
        float gap = 12f * density;
        // The dots are centred. For example, with count 5 and density 2, gap is 24 and width is
        // 96, so a 200 px wide view gets startX 52 and dots at 52, 76, 100, 124 and 148.
        float width = (count - 1) * gap;
        float startX = (getWidth() - width) / 2f;
        float y = getHeight() / 2f;
        paint.setColor(Themes.resolveColor(getContext(), R.attr.radioTextSecondary, 0xFF888888));
        // Must follow setColor, which replaces the whole ARGB including alpha. The accent setColor
        // below restores the resolved color's own alpha for the indicator.
        paint.setAlpha(110);
        for (int i = 0; i < count; i++) {
            canvas.drawCircle(startX + i * gap, y, radius, paint);
        }
        paint.setColor(Themes.resolveColor(getContext(), R.attr.radioAccent, 0xFFE53935));
        // Caps the sliding indicator at the last dot. With count 5, position 4 and offset 0.6, at
        // is 4 rather than 4.6.
        float at = Math.min(count - 1, position + offset);
        canvas.drawCircle(startX + at * gap, y, radius * 1.3f, paint);
    }
}
