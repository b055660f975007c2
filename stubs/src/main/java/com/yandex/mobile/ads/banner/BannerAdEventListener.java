/*
 * Stand-in for the Yandex Mobile Ads SDK 8 interface
 * com.yandex.mobile.ads.banner.BannerAdEventListener: the banner view's load and click events.
 */
package com.yandex.mobile.ads.banner;

import com.yandex.mobile.ads.common.AdRequestError;
import com.yandex.mobile.ads.common.ImpressionData;

public interface BannerAdEventListener {
    void onAdLoaded();

    void onAdFailedToLoad(AdRequestError error);

    void onAdClicked();

    void onImpression(ImpressionData data);
}
