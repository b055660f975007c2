/*
 * Stand-in for the Yandex Mobile Ads SDK interface
 * com.yandex.mobile.ads.interstitial.InterstitialAdLoadListener: the result of one interstitial load.
 */
package com.yandex.mobile.ads.interstitial;

import com.yandex.mobile.ads.common.AdRequestError;

public interface InterstitialAdLoadListener {
    void onAdLoaded(InterstitialAd ad);

    void onAdFailedToLoad(AdRequestError error);
}
