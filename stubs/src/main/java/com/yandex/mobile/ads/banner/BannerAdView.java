/*
 * Stand-in for the Yandex Mobile Ads SDK 8 view com.yandex.mobile.ads.banner.BannerAdView. No ad
 * network is reachable here, so every loadAd reports a failed load (no fill) to the listener,
 * asynchronously on the main looper as the SDK does; the view stays empty.
 */
package com.yandex.mobile.ads.banner;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.FrameLayout;

import com.yandex.mobile.ads.common.AdRequest;
import com.yandex.mobile.ads.common.AdRequestError;

public class BannerAdView extends FrameLayout {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private BannerAdEventListener listener;
    private BannerAdSize adSize;
    private boolean destroyed;

    public BannerAdView(Context context) {
        super(context);
    }

    public void setBannerAdEventListener(BannerAdEventListener listener) {
        this.listener = listener;
    }

    public BannerAdSize getAdSize() {
        return adSize;
    }

    public void setAdSize(BannerAdSize adSize) {
        this.adSize = adSize;
    }

    public void loadAd(AdRequest request) {
        handler.post(() -> {
            if (!destroyed && listener != null) {
                listener.onAdFailedToLoad(new AdRequestError(AdRequestError.CODE_NO_FILL,
                        "Ad request completed successfully, but there are no ads available."));
            }
        });
    }

    public void destroy() {
        destroyed = true;
        listener = null;
        handler.removeCallbacksAndMessages(null);
    }
}
