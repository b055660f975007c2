/*
 * Runs on the banner view's queue after a banner has loaded (kind 10): shows the view and its
 * container again and asks for a layout, so the ad takes the room reserved for it.
 */
package unnamed;

import android.view.View;

public final class ViewRunnable implements Runnable {
    public final AdEventHandler handler;
    public final View view;
    public final int kind;

    public ViewRunnable(AdEventHandler handler, View view, int kind) {
        this.handler = handler;
        this.view = view;
        this.kind = kind;
    }

    @Override
    public void run() {
        BannerAdLoader loader = (BannerAdLoader) handler.target;
        if (loader.bannerView != view) return;
        view.setVisibility(loader.started ? View.VISIBLE : View.INVISIBLE);
        loader.container.setVisibility(View.VISIBLE);
        view.requestLayout();
    }
}
