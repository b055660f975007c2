/*
 * The current weather of one city as shown on the weather panel: temperature (°C), WMO weather
 * code, wind speed (m/s), today's sunrise and sunset there (epoch ms, 0 when the sun does not
 * cross the horizon) and when it was fetched. toJson/fromJson keep it in WeatherLoader's cache;
 * text() is the panel's forecast line.
 */
package unnamed;

import android.content.Context;

import com.app.classicradio.R;

import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

public final class Forecast {
    public final double temperature;
    public final int weatherCode;
    public final double windSpeed;
    public final long sunrise;
    public final long sunset;
    public final long fetchedAt;

    public Forecast(double temperature, int weatherCode, double windSpeed, long sunrise, long sunset,
                    long fetchedAt) {
        this.temperature = temperature;
        this.weatherCode = weatherCode;
        this.windSpeed = windSpeed;
        this.sunrise = sunrise;
        this.sunset = sunset;
        this.fetchedAt = fetchedAt;
    }

    /** e.g. "+18° · Cloudy · 2 m/s". */
    public String text(Context context) {
        long degrees = Math.round(temperature);
        return (degrees > 0 ? "+" : "") + degrees + "° · " + context.getString(conditionText(weatherCode))
                + " · " + String.format(Locale.ROOT, "%d", Math.round(windSpeed)) + " "
                + context.getString(R.string.weather_wind_unit);
    }

    /** WMO weather interpretation codes grouped into the panel's conditions. */
    public static int conditionText(int code) {
        if (code <= 1) return R.string.weather_clear;
        if (code == 2) return R.string.weather_partly_cloudy;
        if (code == 3) return R.string.weather_cloudy;
        if (code == 45 || code == 48) return R.string.weather_fog;
        if (code >= 51 && code <= 57) return R.string.weather_drizzle;
        if ((code >= 61 && code <= 67) || (code >= 80 && code <= 82)) return R.string.weather_rain;
        if ((code >= 71 && code <= 77) || code == 85 || code == 86) return R.string.weather_snow;
        if (code >= 95) return R.string.weather_thunderstorm;
        return R.string.weather_cloudy;
    }

    public String toJson() throws JSONException {
        return new JSONObject().put("t", temperature).put("code", weatherCode).put("wind", windSpeed)
                .put("rise", sunrise).put("set", sunset).put("at", fetchedAt).toString();
    }

    public static Forecast fromJson(String json) throws JSONException {
        JSONObject o = new JSONObject(json);
        return new Forecast(o.getDouble("t"), o.getInt("code"), o.getDouble("wind"), o.getLong("rise"),
                o.getLong("set"), o.getLong("at"));
    }
}
