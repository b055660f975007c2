package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.app.classicradio.R;
import com.app.classsicradio.activities.MainActivity;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.util.TimeZone;

import stubs.SourceServer;

/** The shows job (switched off in this build) driven below its gate from the local source. */
@RunWith(RobolectricTestRunner.class)
public class ShowsJobTest {
    static SourceServer server;
    final TimeZone deviceZone = TimeZone.getDefault();
    int told;

    @BeforeClass
    public static void startSource() throws Exception {
        server = new SourceServer(new File("src/test/resources/sources"), 0);
    }

    @AfterClass
    public static void stopSource() {
        server.stop();
    }

    @Before
    public void refreshFromSource() {
        Context context = RuntimeEnvironment.getApplication();
        ShowsRepository.sourceUrl = server.baseUrl() + "/shows.json";
        ShowsRepository.updateListener = () -> told++;
        new ContextTask(context, 4).run();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @After
    public void restore() {
        ShowsRepository.sourceUrl = null;
        ShowsRepository.updateListener = null;
        TimeZone.setDefault(deviceZone);
    }

    static long moscow(String localTime) {
        return LocalDateTime.parse(localTime).atZone(ZoneId.of("Europe/Moscow")).toInstant().toEpochMilli();
    }

    /** Native graphics, as the README's start runs: the show picture is decoded from its file. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void refreshStoresTheShowsAndTheShowOnAirIsFound() {
        Context context = RuntimeEnvironment.getApplication();
        assertEquals(1, told);
        ShowsData data = ShowsRepository.load(context);
        // 2024-06-17 is a Monday.
        Show morning = ShowsRepository.currentShow(data, moscow("2024-06-17T08:30"));
        assertEquals("morning", morning.id);
        assertNotNull(ShowsRepository.showImage(context, morning));
        // The late show runs Monday 23:00 to 02:00, past midnight into Tuesday.
        assertEquals("late", ShowsRepository.currentShow(data, moscow("2024-06-17T23:30")).id);
        assertEquals("late", ShowsRepository.currentShow(data, moscow("2024-06-18T01:59")).id);
        assertNull(ShowsRepository.currentShow(data, moscow("2024-06-18T23:30")));
        // The hidden all-day show never counts.
        assertNull(ShowsRepository.currentShow(data, moscow("2024-06-18T02:00")));
    }

    @Test
    public void showsPageListsAirTimesInTheDeviceZone() {
        // Device at UTC+5, shows data at UTC+3: two hours later, days moved past midnight.
        TimeZone.setDefault(TimeZone.getTimeZone("Asia/Yekaterinburg"));
        // With a shows source the gated tab 4 shows, and its page (shows list and hit parade) is
        // bound on create.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertEquals(View.VISIBLE, activity.fifthTabLabel.getVisibility());
        assertEquals(4, activity.countVisibleTabs());
        assertNotNull(activity.pageViews[4].findViewById(R.id.parade_list));
        LinearLayout list = (LinearLayout) activity.pageViews[4].findViewById(R.id.shows_list);
        assertEquals(2, list.getChildCount());
        assertEquals("Mon, Tue, Wed, Thu, Fri  09:00\u201312:00", times(list, 0));
        assertEquals("Tue  01:00\u201302:00\nTue  02:00\u201304:00", times(list, 1));
    }

    static String times(LinearLayout list, int row) {
        return ((TextView) list.getChildAt(row).findViewById(R.id.show_row_times)).getText().toString();
    }
}
