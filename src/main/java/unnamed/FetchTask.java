/*
 * Runnable on WeatherLoader.executor, by kind. 3: downloads the forecast of one city, stores it
 * under its key, frees the loader's pendingKey and hands a result to its ForecastCallback on the
 * main thread. A failed download hands nothing over, so the panel keeps what it shows.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

public final class FetchTask implements Runnable {
    public final WeatherLoader loader;
    public final City city;
    public final String key;
    public final ForecastCallback callback;
    public final int kind;

    public FetchTask(WeatherLoader loader, City city, String key, ForecastCallback callback, int kind) {
        this.loader = loader;
        this.city = city;
        this.key = key;
        this.callback = callback;
        this.kind = kind;
    }

    @Override
    public void run() {
        switch (kind) {
            case 3: {
                Forecast forecast = loader.fetch(city, System.currentTimeMillis());
                try {
                    if (forecast != null) loader.store(key, forecast);
                } catch (Exception ignored) {
                }
                // Only this city's mark is cleared; a newer city's fetch keeps its own.
                if (key.equals(loader.pendingKey)) loader.pendingKey = null;
                if (forecast != null) {
                    callback.result = forecast;
                    new Handler(Looper.getMainLooper()).post(callback);
                }
                return;
            }
            default:
                break;
        }
    }
}
