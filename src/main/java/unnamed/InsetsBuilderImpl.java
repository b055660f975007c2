/*
 * Base of the insets builders (androidx.core's WindowInsetsCompat.BuilderImpl): it holds the
 * insets it started from, build() returns them after the pending step, and the setters do nothing
 * here; WindowInsetsBuilderCompat overrides them to write into a platform builder.
 */
package unnamed;

import androidx.core.graphics.Insets;
import androidx.core.view.WindowInsetsCompat;

public abstract class InsetsBuilderImpl {
    protected final WindowInsetsCompat insets;

    protected InsetsBuilderImpl() {
        this(new WindowInsetsCompat((WindowInsetsCompat) null));
    }

    protected InsetsBuilderImpl(WindowInsetsCompat insets) {
        this.insets = insets;
    }

    /** Applies settings held back until build(); the base holds none. */
    protected void applyPending() {
    }

    public WindowInsetsCompat build() {
        applyPending();
        return insets;
    }

    public void setStableInsets(Insets typeInsets) {
    }

    public void setSystemWindowInsets(Insets typeInsets) {
    }

}
