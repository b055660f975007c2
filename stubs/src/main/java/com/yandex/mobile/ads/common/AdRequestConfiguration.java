/*
 * Stand-in for the Yandex Mobile Ads SDK class com.yandex.mobile.ads.common.AdRequestConfiguration:
 * the request an InterstitialAdLoader loads, for one ad unit id.
 */
package com.yandex.mobile.ads.common;

public final class AdRequestConfiguration {
    public final String adUnitId;

    private AdRequestConfiguration(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public static final class Builder {
        private final String adUnitId;

        public Builder(String adUnitId) {
            this.adUnitId = adUnitId;
        }

        public AdRequestConfiguration build() {
            return new AdRequestConfiguration(adUnitId);
        }
    }
}
