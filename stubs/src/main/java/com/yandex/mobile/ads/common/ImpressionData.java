/*
 * Stand-in for the Yandex Mobile Ads SDK interface com.yandex.mobile.ads.common.ImpressionData:
 * data about one shown ad (the stand-in never shows one).
 */
package com.yandex.mobile.ads.common;

public interface ImpressionData {
    String getRawData();
}
