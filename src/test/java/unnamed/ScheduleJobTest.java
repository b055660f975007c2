/*
 * Tests the weekly schedule path. A fetch job is run directly against the local schedule.json and
 * stores the parsed schedule in the static MainActivity.currentSchedule. Its result is bound to
 * the activity on the main looper, which makes the fourth tab appear. The clock is pinned to a
 * known Monday 23:30 in Moscow, so the selected weekday and the program on air are predictable.
 * assertOneRowOnAir binds every row and checks that each row's selected state matches its
 * program's minute range.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.view.View;
import android.widget.FrameLayout;

import com.app.classsicradio.activities.MainActivity;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.TimeZone;

import stubs.SourceServer;

/** The weekly program schedule (switched off in this build) fetched from the local source. */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = "com.app.classsicradio.activities")
public class ScheduleJobTest {
    // Monday 2024-06-17 23:30 in Moscow (UTC+3).
    private static final long MONDAY_2330 = 1718656200000L;
    static SourceServer server;

    @BeforeClass
    public static void startSource() throws Exception {
        server = new SourceServer(new File("src/test/resources/sources"), 0);
    }

    @AfterClass
    public static void stopSource() {
        server.stop();
        // Clears the static schedule so that later test classes start without it.
        MainActivity.currentSchedule = null;
    }

    @Test
    public void fetchedScheduleFillsTabThreeAndMarksTheProgramOnAir() {
        // Also cleared first, so a schedule left by an earlier run cannot pass for the fetched
        // one.
        MainActivity.currentSchedule = null;
        // Pins the clock before the activity is built, so the day it selects is the fixed Monday.
        SystemClock.setCurrentTimeMillis(MONDAY_2330);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // This build's screen: no schedule, so the pager leaves tab 3 out (tabs 0, 1 and 2 show).
        assertEquals(3, activity.countVisibleTabs());

        // The fetch job below its gate; its result is bound through the activity's handler.
        new MultiTaskRunnable(activity, server.baseUrl() + "/schedule.json", new WeakReference<>(activity), 7).run();
        // Idling the main looper delivers the job's posted result to the activity.
        shadowOf(Looper.getMainLooper()).idle();
        DataHolder schedule = MainActivity.currentSchedule;
        assertNotNull(schedule);
        // The schedule carries its own time zone in extra, and assertOneRowOnAir uses that zone to
        // work out the current minute.
        assertEquals("Europe/Moscow", ((TimeZone) schedule.extra).getID());
        assertEquals(6, schedule.programsForDay(0).size());
        assertEquals("Weekend gala", ((Schedule) schedule.programsForDay(5).get(1)).title);
        assertEquals("Sunday requests", ((Schedule) schedule.programsForDay(6).get(1)).title);

        assertEquals(View.VISIBLE, activity.fourthTabLabel.getVisibility());
        assertEquals(4, activity.countVisibleTabs());
        // dayIndexAt maps the pinned instant to a weekday index, and the activity must have
        // selected the same day.
        int today = schedule.dayIndexAt(MONDAY_2330);
        assertEquals(7, activity.weekdayRow.getChildCount());
        assertEquals(today, activity.selectedDay);
        assertTrue(activity.weekdayRow.getChildAt(today).isSelected());
        assertEquals(schedule.programsForDay(today), activity.scheduleAdapter.items);
        assertOneRowOnAir(activity, schedule);
        // The program from 23:00 to 01:00 runs past midnight and is on air at 23:30.
        assertEquals("Night jazz", activity.scheduleAdapter.current.title);

        // A click on another weekday lists that day, with nothing on air.
        int other = (today + 1) % 7;
        activity.weekdayRow.getChildAt(other).performClick();
        assertEquals(other, activity.selectedDay);
        assertTrue(activity.weekdayRow.getChildAt(other).isSelected());
        assertEquals(schedule.programsForDay(other), activity.scheduleAdapter.items);
        // No row is on air for a day other than today, so current is null.
        assertEquals(null, activity.scheduleAdapter.current);
    }

    /** Exactly the bound row whose range holds Monday 23:30 in Moscow is selected. */
    static void assertOneRowOnAir(MainActivity activity, DataHolder schedule) {
        ScheduleAdapter adapter = activity.scheduleAdapter;
        Calendar now = Calendar.getInstance((TimeZone) schedule.extra);
        now.setTimeInMillis(MONDAY_2330);
        // Minutes since midnight in the schedule's zone: 23:30 gives 23 × 60 + 30 = 1410.
        int minute = now.get(Calendar.HOUR_OF_DAY) * 60 + now.get(Calendar.MINUTE);
        // A throwaway parent lets onCreateViewHolder inflate rows without a RecyclerView.
        FrameLayout parent = new FrameLayout(activity);
        ArrayList items = adapter.items;
        int selected = 0;
        for (int i = 0; i < items.size(); i++) {
            ScheduleAdapter.Row row = adapter.onCreateViewHolder(parent, 0);
            adapter.onBindViewHolder(row, i);
            Schedule p = (Schedule) items.get(i);
            // The range is half-open, so a program is on air at its start minute but not at its
            // end minute. The program that runs past midnight passes only if its endMinute is
            // above 1410.
            boolean onAir = minute >= p.startMinute && minute < p.endMinute;
            assertEquals(onAir, row.itemView.isSelected());
            if (row.itemView.isSelected()) selected++;
        }
        // Exactly one row must match, so overlapping ranges at 23:30 would fail too.
        assertEquals(1, selected);
    }
}
