/*
 * Stand-in for the Yandex Mobile Ads SDK class com.yandex.mobile.ads.common.AdRequestError: why a
 * load failed (the stand-in SDK always reports CODE_NO_FILL).
 */
package com.yandex.mobile.ads.common;

public final class AdRequestError {
    /** The SDK's "no ad to show" code. */
    public static final int CODE_NO_FILL = 4;

    private final int code;
    private final String description;

    public AdRequestError(int code, String description) {
        this.code = code;
        this.description = description;
    }

    public int getCode() {
        return code;
    }

    public String getDescription() {
        return description;
    }
}
