package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.app.classsicradio.activities.MainActivity;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;

import stubs.SourceServer;

/** The weather job (switched off in this build) driven below its gate from the local source. */
@RunWith(RobolectricTestRunner.class)
public class WeatherJobTest {
    static SourceServer server;
    static final City MOSCOW = new City("Moscow", "", 55.7558, 37.6173);
    /** 2024-06-21, Moscow: sunrise 03:44, sunset 21:18 (UTC+3). */
    static final long SUNRISE = 1718930640000L;
    static final long SUNSET = 1718993880000L;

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
        loader.pendingKey = key;
        new FetchTask(loader, MOSCOW, key, new ForecastCallback(activity, 0, 0), 3).run();
        shadowOf(Looper.getMainLooper()).idle();

        Forecast forecast = activity.forecast;
        assertNotNull(forecast);
        assertNull(loader.pendingKey);
        assertEquals(SUNRISE, forecast.sunrise);
        assertEquals(SUNSET, forecast.sunset);
        assertEquals("+24° · Partly cloudy · 3 m/s", forecast.text(activity));
        long now = System.currentTimeMillis();
        assertEquals(SUNRISE, loader.cached(MOSCOW, 1800000L, now).sunrise);
        assertNull(loader.cached(MOSCOW, 1800000L, now + 1800001L));
    }

    @Test
    public void sunAltitudeCrossesTheHorizonAtTheForecastSunriseAndSunset() {
        // Refraction and the sun's radius put the crossing at -0.833 degrees.
        assertEquals(-0.833, Objects2.sunAltitude(MOSCOW.latitude, MOSCOW.longitude, SUNRISE), 0.3);
        assertEquals(-0.833, Objects2.sunAltitude(MOSCOW.latitude, MOSCOW.longitude, SUNSET), 0.3);
        // Near noon (12:00 Moscow time) the sun stands about 57 degrees high.
        assertEquals(57.2, Objects2.sunAltitude(MOSCOW.latitude, MOSCOW.longitude, 1718960400000L), 0.3);
    }
}
