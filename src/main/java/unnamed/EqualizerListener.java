/*
 * Entry of Equalizer.listeners held by the main screen: on each model change it refreshes the
 * equalizer panel on the main thread (directly when already there).
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

import com.app.classsicradio.activities.MainActivity;

public final class EqualizerListener implements Runnable {
    public final MainActivity activity;

    public EqualizerListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            activity.updateEqualizerUi();
        } else {
            new Handler(Looper.getMainLooper()).post(this);
        }
    }
}
