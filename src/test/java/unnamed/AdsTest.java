/*
 * Tests drive BannerAdLoader and InterstitialManager inside a minimal Robolectric activity, and
 * advance the main looper by hand with idleFor so that timed retries can be checked in virtual
 * time. The banner test writes an epoch-millisecond "disabled_until" deadline into the
 * "ad_settings" preferences. It then checks whether the loader hides the container or adds its
 * banner as the first child. The retry test reads the loader's counters and flags after each idle
 * step. The interstitial test relies on the application start having already tried a preload
 * before the manager is fetched.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

/** The banner, the interstitial and the ads start, through the app's own ad classes. */
@RunWith(RobolectricTestRunner.class)
public class AdsTest {

    /** A plain screen with one banner container, like the recordings screen's adContainer. */
    public static class HostActivity extends BaseActivity {
        /**
         * Holds the banner: the tests pass it to BannerAdLoader and then read its visibility and
         * its first child.
         */
        LinearLayout container;

        @Override
        protected void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            LinearLayout root = new LinearLayout(this);
            root.setOrientation(LinearLayout.VERTICAL);
            container = new LinearLayout(this);
            root.addView(container, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            setContentView(root);
        }
    }

    /**
     * setup() takes the activity through create, start and resume, so onCreate has built the
     * container before any test touches it.
     */
    private static HostActivity host() {
        return Robolectric.buildActivity(HostActivity.class).setup().get();
    }

    /**
     * Moves the main looper's virtual clock forward by ms and runs every task due by then, so
     * delayed retries fire without real waiting.
     */
    private static void idleFor(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    @Test
    public void pendingDisableDeadlineHidesTheBannerUntilItPasses() {
        HostActivity activity = host();
        // The deadline is one hour ahead (3,600,000 ms), so the loader must treat ads as disabled
        // and add nothing.
        activity.getSharedPreferences("ad_settings", 0).edit()
                .putLong("disabled_until", System.currentTimeMillis() + 3_600_000L).commit();
        BannerAdLoader loader = new BannerAdLoader(activity.container, activity);
        loader.createBannerView();
        assertEquals(View.GONE, activity.container.getVisibility());
        assertNull(loader.bannerView);

        // A second, fresh activity gives the next loader its own container, and its deadline is
        // moved one second into the past.
        HostActivity later = host();
        later.getSharedPreferences("ad_settings", 0).edit()
                .putLong("disabled_until", System.currentTimeMillis() - 1000L).commit();
        BannerAdLoader shown = new BannerAdLoader(later.container, later);
        shown.createBannerView();
        assertEquals(View.VISIBLE, later.container.getVisibility());
        assertNotNull(shown.bannerView);
        assertEquals(shown.bannerView, later.container.getChildAt(0));
    }

    @Test
    public void failedBannerLoadRetriesAtMostTwiceNinetySecondsApart() {
        HostActivity activity = host();
        BannerAdLoader loader = new BannerAdLoader(activity.container, activity);
        loader.createBannerView();
        // One second is enough for the first load to fail and schedule a retry that has not yet
        // run.
        idleFor(1000);
        // The stand-in SDK has no ad: the first load failed and one retry waits.
        assertEquals(1, loader.retryCount);
        assertTrue(loader.retryScheduled);
        // After 89 s in total the retry still has not fired, and after 91 s it has, so the delay
        // falls between those two times.
        idleFor(88_000);
        assertEquals(1, loader.retryCount);
        idleFor(2000);
        assertEquals(2, loader.retryCount);
        assertTrue(loader.retryScheduled);
        // Another 90 s lets the second retry run and fail; the count stays at 2 with nothing
        // scheduled, so the cap is two retries.
        idleFor(90_000);
        // The third failure posts nothing more.
        assertEquals(2, loader.retryCount);
        assertFalse(loader.retryScheduled);
        assertFalse(loader.loadingAd);
        // Ten more minutes of idle time show that no later retry is pending.
        idleFor(600_000);
        assertEquals(2, loader.retryCount);
        assertFalse(loader.loaded);
    }

    @Test
    public void leavingWithoutAnAdRunsTheCallbackAtOnce() {
        HostActivity activity = host();
        // The app start (MyApplication, ResultCallback 20) preloaded an interstitial; none came.
        idleFor(1000);
        InterstitialManager manager = InterstitialManager.getInstance(activity);
        assertFalse(manager.loading);
        // A non-zero lastFailureTime records that the preload attempt at start failed.
        assertTrue(manager.lastFailureTime != 0L);
        assertNull(manager.interstitialAd);

        // With no ad loaded, showDialog runs the callback at once, and this callback finishes the
        // activity, as the next line checks.
        manager.showDialog(activity, new ResultCallback(25, activity));
        assertTrue(activity.isFinishing());
    }
}
