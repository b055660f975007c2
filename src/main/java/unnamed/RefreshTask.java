/*
 * Periodic jobs of the main screen that repost themselves on its handler while it is resumed:
 * kind 1 is the one-second tick of the status, sleep and record labels; kind 0 refreshes the
 * weather every minute (the forecast cache decides whether anything is fetched).
 */
package unnamed;

import com.app.classsicradio.activities.MainActivity;

public final class RefreshTask implements Runnable {
    public static final long TICK_MS = 1000L;
    public static final long WEATHER_MS = 60000L;
    public final MainActivity activity;
    public final int kind;

    public RefreshTask(MainActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 1) {
            activity.updateTimerLabels();
            activity.handler.postDelayed(this, TICK_MS);
        } else {
            activity.loadWeather();
            activity.handler.postDelayed(this, WEATHER_MS);
        }
    }
}
