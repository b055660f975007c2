/*
 * Tests the artist-picture lookup end to end. A local ArtSearchServer answers searches, and the
 * "classicradio.artwork.base" system property points the pipeline at it. Before each test
 * NowPlaying's static picture state is cleared and a counting listener is registered; after each
 * test the listener is removed, so picture state and redraw counts do not carry over between
 * tests. The lookup finishes asynchronously, so the tests pump the main looper until a condition
 * holds. They then check NowPlaying, the main screen's views and the result ranking in
 * AppUtils.findArtistImage.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.View;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import com.app.classicradio.R;
import com.app.classsicradio.activities.MainActivity;

import java.time.Duration;

import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.BooleanSupplier;

import stubs.ArtSearchServer;

/** The artist-picture job against the artwork search stand-in (stubs/ArtSearchServer). */
@RunWith(RobolectricTestRunner.class)
public class ArtworkPipelineTest {

    ArtSearchServer server;
    /**
     * Each listener call bumps this count, so zero proves that NowPlaying never notified the
     * screen.
     */
    final AtomicInteger redraws = new AtomicInteger();
    final Runnable screen = redraws::incrementAndGet;

    @Before
    public void setUp() throws Exception {
        server = ArtSearchServer.start(0);
        System.setProperty("classicradio.artwork.base", server.baseUrl());
        // Clears the picture and its track key under the NowPlaying class lock, so that a picture
        // left by an earlier test cannot satisfy the wait below.
        synchronized (NowPlaying.class) {
            NowPlaying.logo = null;
            NowPlaying.logoKey = null;
        }
        // Registration and removal both hold the list's own monitor, the same one used to guard
        // the list elsewhere in the test.
        synchronized (NowPlaying.listeners) {
            NowPlaying.listeners.add(screen);
        }
    }

    @After
    public void tearDown() {
        synchronized (NowPlaying.listeners) {
            NowPlaying.listeners.remove(screen);
        }
        System.clearProperty("classicradio.artwork.base");
        server.stop();
    }

    /** Sets the track as MainActivity.updateNowPlaying does, then starts the lookup. */
    static void playTrack(String artist, String title) {
        synchronized (NowPlaying.class) {
            NowPlaying.artist = artist;
            NowPlaying.title = title;
        }
        ArtworkPipeline.onTrackChanged(artist, title, null);
    }

    /**
     * Polls in real time for up to 15 s, idling the main looper every 20 ms so that results posted
     * by the lookup are delivered. The final idle flushes anything posted after the last check. On
     * timeout it returns without failing and leaves the failure to the assertions.
     */
    static void runMainLooperUntil(BooleanSupplier done) throws InterruptedException {
        long end = System.currentTimeMillis() + 15000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * A null pendingKey, read under the ArtworkPipeline class lock, is taken to mean that no
     * lookup is in flight.
     */
    static boolean lookupIdle() {
        synchronized (ArtworkPipeline.class) {
            return ArtworkPipeline.pendingKey == null;
        }
    }

    @Test
    public void aCatalogueArtistGetsItsPictureOnTheMainScreen() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // 100 ms of virtual time lets the activity's posted start-up work run before the
        // placeholder is checked.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        // Before any artwork the cover shows the station placeholder.
        assertEquals(View.VISIBLE, main.overlayView.getVisibility());
        assertEquals(R.drawable.logo_station, shadowOf(main.overlayView.getBackground()).getCreatedFromResId());
        // The track change as RadioService.onStreamTitle makes it.
        MainActivity.updateNowPlaying("Freddie Mercury", "Barcelona");
        ArtworkPipeline.onTrackChanged("Freddie Mercury", "Barcelona", null);
        runMainLooperUntil(() -> NowPlaying.logo != null);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500)); // fades out and in

        Bitmap logo = NowPlaying.logo;
        assertNotNull(logo);
        assertEquals(100, logo.getWidth()); // picture_xl of the stand-in
        // The stored key ties the picture to the track it was found for, using the same
        // DataHolder.trackKey form.
        assertEquals(DataHolder.trackKey("Freddie Mercury", "Barcelona"), NowPlaying.logoKey);
        assertTrue(redraws.get() > 0);
        // The photo stands in as cover art in this build (CFG_PHOTO_AS_COVER).
        assertSame(logo, ArtworkPipeline.notificationArt());
        // The same Bitmap instance, not only an equal image, reaches both the large cover and the
        // mini cover.
        assertSame(logo, ((BitmapDrawable) main.coverImage.getDrawable()).getBitmap());
        assertSame(logo, ((BitmapDrawable) main.miniCover.getDrawable()).getBitmap());
        assertEquals(1f, main.coverImage.getAlpha(), 0f);
        // Alpha back at 1 and the overlay gone show that the fade finished within the 500 ms idle.
        assertEquals(View.GONE, main.overlayView.getVisibility());
    }

    @Test
    public void anUnknownArtistOrOnlyAPlaceholderPictureLeavesNoPicture() throws Exception {
        playTrack("Nobody Known", "Some Song");
        // Waits for the lookup to end rather than for a picture, since no picture should arrive.
        runMainLooperUntil(ArtworkPipelineTest::lookupIdle);
        assertNull(NowPlaying.logo);
        // No listener call means an empty result does not redraw the screen.
        assertEquals(0, redraws.get());
        // Known artist whose only picture is Deezer's empty-id placeholder.
        assertNull(AppUtils.findArtistImage("Bach Collegium", "Air on the G String"));
    }

    @Test
    public void theRankingPicksTheMatchingArtistOverALookAlike() {
        // The tribute band's exact-title hit comes first in the search; Queen's remaster wins.
        String url = AppUtils.findArtistImage("Queen", "Bohemian Rhapsody");
        // The expected address is built on the local base, so the chosen result is identified by
        // its artist path alone.
        assertEquals(server.baseUrl() + "images/artist/2/xl.png", url);
        // A Cyrillic name with few fans is still found by the artist search when no track matches.
        assertEquals(server.baseUrl() + "images/artist/4/xl.png",
                AppUtils.findArtistImage("Алла Пугачёва", "Песня без названия"));
    }
}
