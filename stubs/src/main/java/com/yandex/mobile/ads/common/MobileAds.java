/*
 * Stand-in for the Yandex Mobile Ads SDK entry point com.yandex.mobile.ads.common.MobileAds. The
 * stand-in has nothing to set up: initialize reports completion on the main looper, as the SDK does
 * once it has started.
 */
package com.yandex.mobile.ads.common;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public final class MobileAds {
    private MobileAds() {
    }

    public static void initialize(Context context, InitializationListener listener) {
        new Handler(Looper.getMainLooper()).post(listener::onInitializationCompleted);
    }
}
