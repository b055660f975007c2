/*
 * Layout listener BannerAdLoader registers while its container is hidden or not yet measured: once
 * a layout pass shows the container with a width, it removes itself and loads the banner.
 */
package unnamed;

import android.view.ViewTreeObserver;

public final class BannerLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final int kind;
    public final BannerAdLoader loader;

    public BannerLayoutListener(int kind, BannerAdLoader loader) {
        this.kind = kind;
        this.loader = loader;
    }

    @Override
    public void onGlobalLayout() {
        if (!loader.container.isShown() || loader.container.getWidth() == 0) return;
        loader.removeLayoutListener();
        loader.loadAdIfVisible();
    }
}
