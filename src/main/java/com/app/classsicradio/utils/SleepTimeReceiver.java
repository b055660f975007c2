/*
 * Receiver of the sleep-timer alarm that DialogClickHandler kind 0 sets: when it fires, playback
 * stops, the stored timer is cleared, and a main screen that is showing updates its labels.
 */
package com.app.classsicradio.utils;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.app.classsicradio.activities.MainActivity;

import unnamed.DataHolder;

public class SleepTimeReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        MainActivity.stopRadioService(context);
        new DataHolder(context, DataHolder.SLEEP).setSleepTimer(Boolean.FALSE, 0L, 0);
        MainActivity activity = (MainActivity) MainActivity.activeInstance.get();
        if (activity != null) {
            activity.updateTimerLabels();
        }
    }
}
