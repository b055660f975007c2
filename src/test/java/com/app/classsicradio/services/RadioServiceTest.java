/*
 * Robolectric tests of RadioService played against a local ICY stream server. setUp installs a
 * pass-through MP3 decoder, points every stream URL and lookup property at that server, and clears
 * the static now-playing, equalizer and connection state. Tests then play either through a main
 * screen bound to a new service or by calling the service directly. pumpUntil alternates simulated
 * main-looper time with short real sleeps, so the player's threads and the posted main-thread work
 * both move forward. tearDown destroys the service, stops the server and clears the statics that
 * other tests read.
 */
package com.app.classsicradio.services;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.NotificationManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.media.MediaCodecInfo;
import android.media.MediaFormat;
import android.os.Looper;
import android.widget.TextView;

import com.app.classicradio.R;
import androidx.media3.extractor.MpegAudioUtil;

import com.app.classsicradio.activities.MainActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.MediaCodecInfoBuilder;
import org.robolectric.shadows.ShadowMediaCodec;
import org.robolectric.shadows.ShadowMediaCodecList;

import java.net.ServerSocket;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.List;
import java.util.function.BooleanSupplier;

import stubs.IcyStreamServer;
import stubs.SourceServer;
import unnamed.Equalizer;
import unnamed.Flags;
import unnamed.NowPlaying;
import unnamed.RadioConnection;
import unnamed.StreamConfig;
import unnamed.StreamUrls;
import unnamed.TrackEntry;

@RunWith(RobolectricTestRunner.class)
public class RadioServiceTest {
    /**
     * Gives each test an empty folder, used here as the root of the files that stand in for the
     * fallback API.
     */
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();
    private IcyStreamServer server;
    private RadioService service;

    /** The host has no MP3 decoder: a pass-through codec lets ExoPlayer's MediaCodec renderer run. */
    public static void addMp3Decoder() {
        MediaFormat format = new MediaFormat();
        format.setString(MediaFormat.KEY_MIME, MediaFormat.MIMETYPE_AUDIO_MPEG);
        // The codec declares audio/mpeg decoding, so a search of the shadow codec list for an MP3
        // decoder finds it.
        MediaCodecInfo.CodecCapabilities caps = MediaCodecInfoBuilder.CodecCapabilitiesBuilder.newBuilder()
                .setMediaFormat(format).setIsEncoder(false).build();
        ShadowMediaCodecList.addCodec(MediaCodecInfoBuilder.newBuilder()
                .setName("test.mp3.decoder").setIsEncoder(false).setCapabilities(caps).build());
        // Each MP3 frame comes out as that many samples of mono 16-bit silence, so the playback
        // position advances at the stream's own pace (and the ICY titles reach their time). Codec
        // buffers are little-endian; the frame header is read big-endian.
        ShadowMediaCodec.addDecoder("test.mp3.decoder",
                new ShadowMediaCodec.CodecConfig(150000, 150000, (in, out) -> {
                    // Inputs shorter than 4 bytes give 0 samples, and Math.max clamps a negative
                    // result from an unreadable header to 0; an MPEG-1 Layer III frame gives 1152
                    // samples, which is 2304 bytes of output.
                    int samples = in.remaining() >= 4 ? MpegAudioUtil.parseMpegAudioFrameSampleCount(
                            in.order(ByteOrder.BIG_ENDIAN).getInt(in.position())) : 0;
                    // The whole input is consumed, so the codec treats the buffer as fully read.
                    in.position(in.limit());
                    out.put(new byte[Math.max(samples, 0) * 2]);
                }));
    }

    @Before
    public void setUp() throws Exception {
        addMp3Decoder();
        server = new IcyStreamServer(IcyStreamServer.sampleMp3(), 0);
        System.setProperty("radio.region.url", server.baseUrl() + "/region");
        // Track changes start the artwork search: keep it on this machine (it finds nothing here).
        System.setProperty("classicradio.artwork.base", server.baseUrl() + "/");
        // Both URL lists and the current URL point at the one local server, so no test reaches the
        // network.
        StreamUrls.defaultUrls = new String[]{server.streamUrl()};
        StreamUrls.euUrls = StreamUrls.defaultUrls;
        StreamConfig.url = server.streamUrl();
        // Artist, title and history are cleared together while holding NowPlaying's class lock, so
        // the state from the previous test is gone before init runs.
        synchronized (NowPlaying.class) {
            NowPlaying.artist = "";
            NowPlaying.title = "";
            NowPlaying.history = null;
        }
        Equalizer.status = 0;
        RadioConnection.service = null;
        // The singleton is marked unbound, so the next screen binds afresh instead of reusing an
        // old binding.
        RadioConnection.getInstance().bound = false;
        NowPlaying.init(RuntimeEnvironment.getApplication());
    }

    @After
    public void tearDown() {
        // The service is destroyed directly, releasing its player before the server it streams
        // from is stopped.
        if (service != null) service.onDestroy();
        server.stop();
        System.clearProperty("classicradio.artwork.base");
        MainActivity.statusOverride = null;
        // The screens of these tests stay open and bound: later tests start with no bound service.
        RadioConnection.service = null;
    }

    /** The main screen, bound to a new RadioService as the app binds it. */
    private MainActivity openBoundToANewService() {
        Application app = RuntimeEnvironment.getApplication();
        service = Robolectric.setupService(RadioService.class);
        // Robolectric then answers the screen's bindService for this component with this service's
        // binder, so the screen talks to the same instance the test checks.
        shadowOf(app).setComponentNameAndServiceForBindService(
                new ComponentName(app, RadioService.class), service.onBind(new Intent()));
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /**
     * Gives up after 20 seconds of real time; each pass runs 20 ms of main-looper time and then
     * sleeps 10 ms, so background threads can make progress too.
     */
    public static void pumpUntil(String what, BooleanSupplier done) throws InterruptedException {
        long end = System.currentTimeMillis() + 20000L;
        while (!done.getAsBoolean()) {
            if (System.currentTimeMillis() > end) fail("timed out waiting for " + what);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            Thread.sleep(10);
        }
    }

    private static List history() {
        return NowPlaying.history.entries();
    }

    @Test
    public void playButtonPlaysShowsTheTitleThenPausesAndStops() throws Exception {
        MainActivity main = openBoundToANewService();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertSame(service, RadioConnection.service);
        TextView status = (TextView) main.findViewById(2131362482);

        main.findViewById(2131362047).performClick();
        // The click sets LOADING at once, before any audio has arrived, and the status line shows
        // the matching text.
        assertEquals(RadioService.LOADING, service.playbackStatus);
        assertEquals(main.getString(2131951850), status.getText().toString());

        pumpUntil("playing", service::isPlaying);
        // The equalizer works on the player's audio session.
        assertEquals(1, Equalizer.status);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
        // The status text starts with the playing string formatted with an empty argument and
        // trimmed, so any title the string adds after it does not matter.
        assertTrue(status.getText().toString(), status.getText().toString().startsWith(
                main.getString(2131951877, "").trim()));
        NotificationManager nm = (NotificationManager) main.getSystemService(Context.NOTIFICATION_SERVICE);
        assertNotNull(shadowOf(nm).getNotification(555));

        // The stream's next ICY block says StreamTitle='Johann Sebastian Bach - Air'; the player
        // hands it on when playback reaches it.
        server.setTitle("Johann Sebastian Bach - Air");
        TextView title = (TextView) main.findViewById(2131362479);
        pumpUntil("the stream's title", () -> "Air".equals(title.getText().toString()));
        assertEquals("Johann Sebastian Bach", ((TextView) main.findViewById(2131362480)).getText().toString());
        assertEquals("Air", ((TextView) main.findViewById(2131362192)).getText().toString());
        assertEquals("Air", shadowOf(nm).getNotification(555).extras.getString("android.title"));
        assertEquals("Air", ((TrackEntry) history().get(0)).title);

        main.findViewById(2131362047).performClick();
        // A second click on the same view pauses playback instead of stopping it.
        assertEquals(RadioService.PAUSED, service.playbackStatus);
        assertFalse(MainActivity.isPlaying());

        // The notification's stop action.
        service.onStartCommand(new Intent(".ACTION_STOP"), 0, 1);
        assertEquals(RadioService.IDLE, service.playbackStatus);
        assertNull(service.player);
        assertEquals(0, Equalizer.status);
        assertNull(shadowOf(nm).getNotification(555));
        assertFalse(NowPlaying.hasTrack());
    }

    @Test
    public void failsOverToTheNextUrlAndReturnsWhenThePrimaryAnswers() throws Exception {
        int closedPort;
        try (ServerSocket s = new ServerSocket(0)) {
            // The port is free once the socket is closed, so the URL built on it is refused until
            // a server opens on it again.
            closedPort = s.getLocalPort();
        }
        String refused = "http://127.0.0.1:" + closedPort + "/stream";
        StreamUrls.defaultUrls = new String[]{refused, server.streamUrl()};
        StreamUrls.euUrls = StreamUrls.defaultUrls;
        service = Robolectric.setupService(RadioService.class);

        service.play(refused);
        pumpUntil("playing the backup", service::isPlaying);
        assertEquals(server.streamUrl(), service.currentPlayingUrl);
        assertTrue(service.onBackupUrl);
        // One request reached the backup, so failover used the second URL only once.
        assertEquals(1, server.streamRequests.get());

        // The primary is probed (RadioTask 8); while it still refuses, the probe is scheduled again.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(RadioService.PRIMARY_PROBE_MS));
        // Waiting for an empty task that is queued behind the probe on the service's executor lets
        // the probe finish before onBackupUrl is checked.
        service.executor.submit(() -> { }).get();
        assertTrue(service.onBackupUrl);
        // A server now listens on the primary's port, so the next probe succeeds and playback
        // returns to the primary.
        IcyStreamServer primary = new IcyStreamServer(IcyStreamServer.sampleMp3(), closedPort);
        try {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(RadioService.PRIMARY_PROBE_MS));
            pumpUntil("back on the primary", () -> refused.equals(service.currentPlayingUrl) && service.isPlaying());
            assertFalse(service.onBackupUrl);
        } finally {
            primary.stop();
        }
    }

    @Test
    public void everyUrlFailingShowsTheErrorAndPlaysAgainOnceTheServerAnswers() throws Exception {
        MainActivity main = openBoundToANewService();
        TextView status = (TextView) main.findViewById(2131362482);
        main.findViewById(2131362047).performClick();
        pumpUntil("playing", service::isPlaying);

        int port = server.server.getLocalPort();
        server.stop();
        // With the only server stopped, every URL fails and the service reports ERROR with a
        // message.
        pumpUntil("the error", () -> RadioService.ERROR.equals(service.playbackStatus) && service.statusMessage != null);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertEquals(main.getString(2131952113), status.getText().toString());

        // The first retry (RadioTask 4) fails too: the error shows again and the service waits.
        long failedAt = service.lastFailureAt;
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(RadioService.RETRY_AFTER_FAILURE_MS));
        pumpUntil("the error again", () -> service.lastFailureAt > failedAt && service.statusMessage != null);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertEquals(main.getString(2131952113), status.getText().toString());

        // The service tries again by itself once the server answers.
        server = new IcyStreamServer(IcyStreamServer.sampleMp3(), port);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(RadioService.RETRY_AFTER_FAILURE_MS));
        pumpUntil("playing again", service::isPlaying);
        // The new server got a single request, so one retry was enough to play again.
        assertEquals(1, server.streamRequests.get());
    }

    @Test
    @Config(instrumentedPackages = "unnamed.Flags")
    public void yandexFallbackOnPlaysItsStreamWhenEveryUrlRefusesAndTitlesItFromRecentlyPlayed() throws Exception {
        // The API stand-in: its stream address is this test's stream, which sends no title.
        Path api = folder.getRoot().toPath().resolve("radio/v1/stations/streams");
        Files.createDirectories(api);
        Files.copy(Paths.get("src/test/resources/sources/radio/v1/stations/streams/recently-played"),
                api.resolve("recently-played"));
        Files.write(api.resolve("url"), ("{\"url\": \"" + server.streamUrl() + "\"}").getBytes(StandardCharsets.UTF_8));
        SourceServer source = new SourceServer(folder.getRoot(), 0);
        System.setProperty("radio.yandex.api", source.baseUrl());
        int closedPort;
        try (ServerSocket s = new ServerSocket(0)) {
            closedPort = s.getLocalPort();
        }
        // The only configured URL is refused, which leaves the fallback as the one source left to
        // play.
        StreamUrls.defaultUrls = new String[]{"http://127.0.0.1:" + closedPort + "/stream"};
        StreamUrls.euUrls = StreamUrls.defaultUrls;
        StreamConfig.url = StreamUrls.defaultUrls[0];
        // Flags alone is instrumented here, so its final field can be set (false in this build).
        Flags.class.getField("yandexFallback").set(null, true);
        try {
            MainActivity main = openBoundToANewService();
            main.findViewById(2131362047).performClick();
            pumpUntil("the fallback stream", () -> server.streamUrl().equals(service.currentPlayingUrl) && service.isPlaying());

            TextView title = (TextView) main.findViewById(2131362479);
            // The stream sends no ICY title, so this title and the artist below can only come from
            // the recently-played data.
            pumpUntil("the recent title", () -> "Symphony No. 7 (Allegretto)".equals(title.getText().toString()));
            assertEquals("Ludwig van Beethoven", ((TextView) main.findViewById(2131362480)).getText().toString());
        } finally {
            Flags.class.getField("yandexFallback").set(null, false);
            System.clearProperty("radio.yandex.api");
            source.stop();
        }
    }

    @Test
    public void adTitlesAreNotStoredAndRepeatsAreNotDoubled() throws Exception {
        service = Robolectric.setupService(RadioService.class);
        // "Antonio Vivaldi - Spring" becomes the title "Spring" with Antonio Vivaldi as the
        // artist.
        service.onStreamTitle("Antonio Vivaldi - Spring");
        assertEquals("Spring", NowPlaying.title);

        // An ad title clears the current track and the service's title, and it adds no history
        // row.
        service.onStreamTitle("Реклама");
        assertFalse(NowPlaying.hasTrack());
        assertEquals("", service.title);

        // The same track again after the break is not a second history row.
        service.onStreamTitle("antonio vivaldi - SPRING");
        assertTrue(NowPlaying.hasTrack());
        service.onStreamTitle("Jingle 3");
        service.onStreamTitle("Frédéric Chopin - Nocturne");
        assertEquals("Nocturne", NowPlaying.title);

        List h = history();
        // Two rows remain, newest first: Nocturne, then Spring; the jingle and the ad were never
        // stored.
        assertEquals(2, h.size());
        assertEquals("Nocturne", ((TrackEntry) h.get(0)).title);
        assertEquals("Spring", ((TrackEntry) h.get(1)).title);
        // The list of the recent tab leaves out the track playing now.
        assertEquals(1, NowPlaying.getHistory().size());
        assertEquals("Nocturne", NowPlaying.getCurrentEntry().title);
    }
}
