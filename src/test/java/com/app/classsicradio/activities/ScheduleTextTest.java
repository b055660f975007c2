package com.app.classsicradio.activities;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.widget.TextView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.time.Duration;

import unnamed.Flags;

/** The schedule text (switched off in this build) names the show on air in the subtitle. */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = {"com.app.classsicradio.activities", "unnamed"})
public class ScheduleTextTest {
    // Monday 2024-06-17 10:00 and Tuesday 01:00 in Moscow (UTC+3).
    private static final long MONDAY_10 = 1718607600000L;
    private static final long TUESDAY_01 = 1718661600000L;

    // Instrumented here, so the final Flags field can be set (the build's own value is empty).
    private static void setScheduleText(String text) throws Exception {
        Flags.class.getField("scheduleText").set(null, text);
    }

    @After
    public void clear() throws Exception {
        setScheduleText("");
    }

    @Test
    public void subtitleShowsTheSlotOnAirIncludingOneOverMidnight() throws Exception {
        setScheduleText("2-7;09:00;11:00;Other Show|1;09:00;11:00;Morning Concert|1;23:00;02:00;Night Music");
        SystemClock.setCurrentTimeMillis(MONDAY_10);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        TextView subtitle = (TextView) main.findViewById(2131362480);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(main.getString(2131952179, "Morning Concert"), subtitle.getText().toString());

        SystemClock.setCurrentTimeMillis(TUESDAY_01);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(main.getString(2131952179, "Night Music"), subtitle.getText().toString());
    }
}
