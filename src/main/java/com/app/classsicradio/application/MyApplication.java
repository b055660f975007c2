/*
 * The application: keeps the application context in appContext and starts the Yandex ads SDK,
 * whose completion (CallbackAdapter) posts ResultCallback kind 20 to the main thread.
 */
package com.app.classsicradio.application;

import android.app.Application;
import android.content.Context;

import com.yandex.mobile.ads.common.MobileAds;

import unnamed.CallbackAdapter;

public class MyApplication extends Application {
    public static Context appContext;

    @Override
    public void onCreate() {
        super.onCreate();
        appContext = getApplicationContext();
        MobileAds.initialize(this, new CallbackAdapter(20, this));
    }
}
