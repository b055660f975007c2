/*
 * Stand-in for the Yandex Mobile Ads SDK 8 class com.yandex.mobile.ads.banner.BannerAdSize: a
 * sticky banner as wide as asked, 50 dp high, or 90 dp (leaderboard) from a width of 728 dp.
 */
package com.yandex.mobile.ads.banner;

import android.content.Context;

public final class BannerAdSize {
    private final int width;
    private final int height;

    private BannerAdSize(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public static BannerAdSize sticky(Context context, int widthDp) {
        return new BannerAdSize(widthDp, widthDp >= 728 ? 90 : 50);
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }
}
