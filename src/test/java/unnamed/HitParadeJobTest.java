package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.MeasureSpec;

import androidx.recyclerview.widget.RecyclerView;

import com.app.classicradio.R;
import com.app.classsicradio.activities.MainActivity;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;

import stubs.SourceServer;

/** The hit parade (switched off in this build) refreshed from the local chart page. */
@RunWith(RobolectricTestRunner.class)
public class HitParadeJobTest {
    static SourceServer server;

    @BeforeClass
    public static void startSource() throws Exception {
        server = new SourceServer(new File("src/test/resources/sources"), 0);
    }

    @AfterClass
    public static void stopSource() {
        server.stop();
    }

    @Test
    public void refreshedChartPageShowsInRankOrder() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).get();
        // Page 4 of the screen, which holds the hit-parade block.
        View root = LayoutInflater.from(activity).inflate(R.layout.page_shows, null);
        HitParadeParser.cachedChart = null;
        HitParadeView view = new HitParadeView(activity, root);
        assertEquals(0, view.adapter.getItemCount());

        new MultiTaskRunnable(server.baseUrl() + "/chart.html", activity, new ResultCallback(12, view), 4).run();
        shadowOf(Looper.getMainLooper()).idle();

        // Six items with artist and title (the seventh has no artist), sorted by their place.
        assertEquals(6, view.adapter.getItemCount());
        for (int i = 0; i < 6; i++) {
            assertEquals(i + 1, ((HitParadeEntry) view.adapter.items.get(i)).rank);
        }
        HitParadeEntry third = (HitParadeEntry) view.adapter.items.get(2);
        assertEquals("Queen", third.artist);
        assertEquals("Don't Stop Me Now", third.title);
        // Covers are kept only from https addresses.
        assertEquals("", third.image);
        assertTrue(new File(activity.getFilesDir(), "chart.json").isFile());
        assertEquals(View.VISIBLE, view.chartPanel.getVisibility());
        // On a phone-sized page every row is laid out; the page scrolls.
        root.measure(MeasureSpec.makeMeasureSpec(480, MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(400, MeasureSpec.EXACTLY));
        root.layout(0, 0, 480, 400);
        assertEquals(6, ((RecyclerView) root.findViewById(R.id.parade_list)).getChildCount());
        root.findViewById(R.id.parade_tab_air).performClick();
        assertEquals(View.GONE, view.chartPanel.getVisibility());
    }
}
