/*
 * Tests the weather path against a local source server, whose forecast address is supplied through
 * the "radio.weather.url" property. One test runs a FetchTask directly and follows the parsed
 * forecast into the activity through ForecastCallback and into the loader's cache, which has a
 * 30-minute age limit. Another forces the weather flag on, pins the clock to noon in Moscow and
 * checks the weather and sun panels. The last binds the city list and checks that a tap selects
 * and saves a city.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.app.classicradio.R;

import com.app.classsicradio.activities.MainActivity;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.File;
import java.text.DateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.TimeZone;

import stubs.SourceServer;

/** The weather job (switched off in this build) driven below its gate from the local source. */
@RunWith(RobolectricTestRunner.class)
public class WeatherJobTest {
    static SourceServer server;
    /**
     * The coordinates drive the sun calculation. The empty second field leaves out the frequency
     * that the Izhevsk entry shows as "101.5 FM".
     */
    static final City MOSCOW = new City("Moscow", "", 55.7558, 37.6173);
    /** 2024-06-21, Moscow: sunrise 03:44, sunset 21:18 (UTC+3). */
    static final long SUNRISE = 1718930640000L;
    static final long SUNSET = 1718993880000L;
    /**
     * Noon in Moscow that day: 8 h 16 min after sunrise at 03:44.
     */
    static final long NOON = 1718960400000L;

    @BeforeClass
    public static void startSource() throws Exception {
        server = new SourceServer(new File("src/test/resources/sources"), 0);
        System.setProperty("radio.weather.url", server.baseUrl() + "/v1/forecast");
    }

    @AfterClass
    public static void stopSource() {
        System.clearProperty("radio.weather.url");
        server.stop();
    }

    @Test
    public void fetchedForecastReachesTheActivityAndTheCache() throws Exception {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).get();
        WeatherLoader loader = new WeatherLoader(activity);
        String key = WeatherLoader.keyFor(MOSCOW);
        // pendingKey is set to the task's key, as an in-progress load would leave it; the
        // assertion below shows that the finished task clears it.
        loader.pendingKey = key;
        new FetchTask(loader, MOSCOW, key, new ForecastCallback(activity, 0, 0), 3).run();
        // run() does the fetch on the test thread, and idling the main looper delivers the posted
        // result.
        shadowOf(Looper.getMainLooper()).idle();

        Forecast forecast = activity.forecast;
        assertNotNull(forecast);
        assertNull(loader.pendingKey);
        assertEquals(SUNRISE, forecast.sunrise);
        assertEquals(SUNSET, forecast.sunset);
        assertEquals("+24° · Partly cloudy · 3 m/s", forecast.text(activity));
        long now = System.currentTimeMillis();
        assertEquals(SUNRISE, loader.cached(MOSCOW, 1800000L, now).sunrise);
        // The age limit is 1,800,000 ms (30 minutes): the entry counts at fetch time and is
        // dropped one millisecond past the limit.
        assertNull(loader.cached(MOSCOW, 1800000L, now + 1800001L));
    }

    /**
     * The forecast lands on the weather panel as ForecastCallback puts it there, below the gate
     * (Flags is instrumented here, so that its final field can be set). MainActivity is
     * instrumented so that its clock reads 2024-06-21 12:00 in Moscow; the panel's sunrise and
     * sunset are its own five-minute scan of the sun's altitude, so they fall within five minutes
     * of the forecast's.
     */
    @Test
    @Config(instrumentedPackages = {"com.app.classsicradio.activities", "unnamed"})
    public void sunPanelShowsTheDayOfTheForecastCity() throws Exception {
        TimeZone deviceZone = TimeZone.getDefault();
        // Moscow as the device zone makes the noon clock and the formatted times read as Moscow
        // wall time; the finally block restores the saved zone.
        TimeZone.setDefault(TimeZone.getTimeZone("Europe/Moscow"));
        // Set before the activity is built, because the panel's visibility is checked right after
        // create.
        Flags.class.getField("weatherEnabled").set(null, true);
        try {
            SystemClock.setCurrentTimeMillis(NOON);
            MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
            assertEquals(View.VISIBLE, activity.findViewById(R.id.weather_panel).getVisibility());

            // Replaces the first city, so the panel names Moscow whatever the default list holds.
            activity.cities.set(0, MOSCOW);
            // The values give the same text as the fetched forecast: 24.2 shows as +24 and 3.1 as
            // 3 m/s.
            activity.forecast = new Forecast(24.2, 2, 3.1, SUNRISE, SUNSET, NOON);
            // Called after both fields are set, so the panels show them.
            activity.updateSunTimes();
            assertEquals("Moscow", text(activity, R.id.weather_city));
            assertEquals("+24° · Partly cloudy · 3 m/s", text(activity, R.id.weather_forecast));
            assertEquals(View.VISIBLE, activity.findViewById(R.id.sun_panel).getVisibility());
            // The line reads "Sunrise <time> · Sunset <time>". Its times use the device's time
            // format, so they are parsed with that same format.
            String[] times = text(activity, R.id.sun_times).split(" · ");
            DateFormat format = android.text.format.DateFormat.getTimeFormat(activity);
            // The expected times are 224 minutes (03:44) and 1278 minutes (21:18), each allowed
            // five minutes either way for the scan's step.
            assertEquals(3 * 60 + 44, minuteOfDay(format.parse(times[0].substring("Sunrise ".length()))), 5);
            assertEquals(21 * 60 + 18, minuteOfDay(format.parse(times[1].substring("Sunset ".length()))), 5);
            // 8 h 15 min of a 17 h 35 min day are gone, and solar noon (about 12:31) is ahead.
            assertEquals("Day 47% gone, sun rising", text(activity, R.id.sun_state));
        } finally {
            Flags.class.getField("weatherEnabled").set(null, false);
            TimeZone.setDefault(deviceZone);
        }
    }

    static String text(MainActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * Uses the default zone, which is Moscow in that test, so a parsed time maps back to its own
     * wall-clock minutes.
     */
    static int minuteOfDay(Date time) {
        Calendar c = Calendar.getInstance();
        c.setTime(time);
        return c.get(Calendar.HOUR_OF_DAY) * 60 + c.get(Calendar.MINUTE);
    }

    @Test
    public void tappingACityInTheListSelectsAndRemembersIt() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Two cities, where only the second carries a frequency; it shows after a dash as "101.5
        // FM".
        activity.cities = new java.util.ArrayList<>(java.util.Arrays.asList(MOSCOW, new City("Izhevsk", "101.5", 56.852, 53.21)));
        activity.cityIndex = 0;
        RecyclerView list = new RecyclerView(activity);
        list.setLayoutManager(new LinearLayoutManager(activity));
        list.setAdapter(activity.cityAdapter = new ActivityListAdapter(activity, 0));
        // Measured and laid out by hand because the list is not attached to a window; without
        // this, getChildAt would find no rows.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 800);
        assertEquals("Izhevsk \u2014 101.5 FM", ((TextView) list.getChildAt(1)).getText().toString());

        list.getChildAt(1).performClick();
        assertEquals(1, activity.cityIndex);
        assertEquals("Izhevsk", activity.getSharedPreferences("app_settings", 0).getString("weather_city", null));
    }
}
