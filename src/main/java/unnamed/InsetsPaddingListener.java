/*
 * Keeps the main screen clear of the system bars: adds the bars' insets to the base paddings
 * captured before any insets arrived (the header gets the top inset, the root the left, right
 * and bottom ones). Installed through ViewCompat.setOnApplyWindowInsetsListener.
 */
package unnamed;

import android.view.View;

import androidx.core.graphics.Insets;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;

public final class InsetsPaddingListener implements OnApplyWindowInsetsListener {
    public final View root;
    public final int paddingLeft;
    public final int paddingRight;
    public final int paddingBottom;
    public final View header;
    public final int paddingTop;

    public InsetsPaddingListener(View root, int paddingLeft, int paddingRight, int paddingBottom,
                                 View header, int paddingTop) {
        this.root = root;
        this.paddingLeft = paddingLeft;
        this.paddingRight = paddingRight;
        this.paddingBottom = paddingBottom;
        this.header = header;
        this.paddingTop = paddingTop;
    }

    @Override
    public WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat insets) {
        Insets bars = insets.getInsets(WindowInsetsCompat.Type.systemBars());
        root.setPadding(paddingLeft + bars.left, root.getPaddingTop(), paddingRight + bars.right,
                paddingBottom + bars.bottom);
        header.setPadding(header.getPaddingLeft(), paddingTop + bars.top, header.getPaddingRight(),
                header.getPaddingBottom());
        return insets;
    }
}
