/*
 * Per-city weather forecasts for the weather panel: a cache in SharedPreferences "weather_cache"
 * keyed by keyFor(city), and the download from an Open-Meteo-style JSON forecast service (address
 * from the system property "radio.weather.url", default api.open-meteo.com). Fetches run one at
 * a time on executor through FetchTask; pendingKey marks the city being fetched so
 * MainActivity.loadWeather starts no second fetch for it.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Locale;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

import org.json.JSONArray;
import org.json.JSONObject;

public final class WeatherLoader {
    public static final Executor executor = Executors.newSingleThreadExecutor();

    public final SharedPreferences prefs;
    public volatile String pendingKey;

    public WeatherLoader(Context context) {
        prefs = context.getApplicationContext().getSharedPreferences("weather_cache", Context.MODE_PRIVATE);
    }

    /** Coordinates rounded to about 100 m, so one place has one key whatever its name. */
    public static String keyFor(City city) {
        return String.format(Locale.ROOT, "%.3f,%.3f", city.latitude, city.longitude);
    }

    /** The stored forecast when it is at most maxAgeMs old at now (and not from the future). */
    public Forecast cached(City city, long maxAgeMs, long now) {
        String json = prefs.getString(keyFor(city), null);
        if (json == null) return null;
        try {
            Forecast forecast = Forecast.fromJson(json);
            long age = now - forecast.fetchedAt;
            return age >= -60000L && age <= maxAgeMs ? forecast : null;
        } catch (Exception e) {
            return null;
        }
    }

    public void store(String key, Forecast forecast) throws Exception {
        prefs.edit().putString(key, forecast.toJson()).apply();
    }

    /** Downloads and parses the forecast for the city; null on any failure. */
    public Forecast fetch(City city, long now) {
        String base = System.getProperty("radio.weather.url", "https://api.open-meteo.com/v1/forecast");
        String url = base + String.format(Locale.ROOT,
                "?latitude=%.4f&longitude=%.4f&current=temperature_2m,weather_code,wind_speed_10m"
                        + "&daily=sunrise,sunset&wind_speed_unit=ms&timezone=auto&timeformat=unixtime"
                        + "&forecast_days=1", city.latitude, city.longitude);
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) new URL(url).openConnection();
            connection.setConnectTimeout(8000);
            connection.setReadTimeout(8000);
            connection.setRequestProperty("Accept", "application/json");
            if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) return null;
            return parse(HitParadeParser.readStream(connection.getInputStream()), now);
        } catch (Exception e) {
            return null;
        } finally {
            if (connection != null) connection.disconnect();
        }
    }

    /**
     * Reads "current" (temperature_2m, weather_code, wind_speed_10m) and the first day of "daily"
     * (sunrise, sunset in unix seconds; missing in polar day or night, giving 0).
     */
    public static Forecast parse(String json, long now) throws Exception {
        JSONObject root = new JSONObject(json);
        JSONObject current = root.getJSONObject("current");
        JSONObject daily = root.optJSONObject("daily");
        JSONArray rise = daily == null ? null : daily.optJSONArray("sunrise");
        JSONArray set = daily == null ? null : daily.optJSONArray("sunset");
        return new Forecast(current.getDouble("temperature_2m"), current.optInt("weather_code", 3),
                current.optDouble("wind_speed_10m", 0.0),
                rise == null ? 0L : rise.optLong(0, 0L) * 1000L,
                set == null ? 0L : set.optLong(0, 0L) * 1000L, now);
    }
}
