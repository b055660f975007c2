/*
 * Tests the recently-played fallback client against a local source server. The server's address is
 * set in a system property before the class runs and cleared after it. One poll must return the
 * newest track as "artist - title" and cache its cover under the key for the bare title. The same
 * poll must fill a fresh history with the fetched tracks, and a second poll must add nothing the
 * history already holds.
 */
package unnamed;

import static org.junit.Assert.assertEquals;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.util.List;

import stubs.SourceServer;

/** The recently-played fallback (switched off in this build) against the local source. */
@RunWith(RobolectricTestRunner.class)
public class RecentlyPlayedJobTest {
    static SourceServer server;

    @BeforeClass
    public static void startSource() throws Exception {
        server = new SourceServer(new File("src/test/resources/sources"), 0);
        // Set before any test runs, so the client sends its requests to the local server.
        System.setProperty("radio.yandex.api", server.baseUrl());
    }

    @AfterClass
    public static void stopSource() {
        System.clearProperty("radio.yandex.api");
        server.stop();
    }

    @Test
    public void newestRecentTrackBecomesTheTitleAndTheListFeedsTheHistory() {
        // A new history backed by the app context, so entries left by other tests cannot change
        // the counts.
        NowPlaying.history = new DataHolder(RuntimeEnvironment.getApplication(), DataHolder.HISTORY);
        String title = YandexFallbackClient.fetchRecentTrackTitle();
        assertEquals("Ludwig van Beethoven - Symphony No. 7 (Allegretto)", title);
        // The cover is kept under the bare title too, sized and with its scheme.
        assertEquals("https://avatars.yandex.net/get-music-content/42/cover/400x400",
                YandexFallbackClient.recentTracksCache.get(DataHolder.trackKey("Ludwig van Beethoven", "Symphony No. 7")));
        List history = NowPlaying.getHistory();
        // Three entries, newest first: index 0 matches the title just returned and index 2 is the
        // oldest.
        assertEquals(3, history.size());
        assertEquals("Symphony No. 7 (Allegretto)", ((TrackEntry) history.get(0)).title);
        assertEquals("Bohemian Rhapsody", ((TrackEntry) history.get(2)).title);
        // A second poll adds nothing already in the history.
        YandexFallbackClient.fetchRecentTrackTitle();
        assertEquals(3, NowPlaying.getHistory().size());
    }
}
