/*
 * Stand-in for the Yandex Mobile Ads SDK interface
 * com.yandex.mobile.ads.common.InitializationListener: told once the SDK has started.
 */
package com.yandex.mobile.ads.common;

public interface InitializationListener {
    void onInitializationCompleted();
}
