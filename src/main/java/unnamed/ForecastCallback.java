/*
 * Runnable posted to the main thread with a fetched forecast, by kind. 0: if the activity is
 * alive and still shows the city the forecast was asked for, it becomes the activity's forecast
 * and the weather and sun panel is redrawn.
 */
package unnamed;

import com.app.classsicradio.activities.MainActivity;

public final class ForecastCallback implements Runnable {
    public final MainActivity activity;
    public final int cityIndex;
    public final int kind;
    public volatile Forecast result;

    public ForecastCallback(MainActivity activity, int cityIndex, int kind) {
        this.activity = activity;
        this.cityIndex = cityIndex;
        this.kind = kind;
    }

    @Override
    public void run() {
        switch (kind) {
            case 0: {
                if (result == null || activity.isDestroyed() || activity.cityIndex != cityIndex) return;
                activity.forecast = result;
                activity.updateSunTimes();
                return;
            }
            default:
                break;
        }
    }
}
