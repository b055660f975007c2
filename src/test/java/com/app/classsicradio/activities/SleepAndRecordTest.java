/*
 * The sleep timer (dialog OK stores the deadline and sets the alarm; the alarm stops playback and
 * clears it) and the recorder (saves the playing stream of the Icecast stand-in into an .mp3 in
 * the files folder, the backup stream while the service plays a backup URL).
 */
package com.app.classsicradio.activities;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.SeekBar;

import com.app.classsicradio.services.RadioService;
import com.app.classsicradio.services.RadioServiceTest;
import com.app.classsicradio.utils.SleepTimeReceiver;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlarmManager;

import java.io.File;
import java.net.ServerSocket;
import java.nio.file.Files;
import java.util.Arrays;

import unnamed.AudioRecorder;
import unnamed.DialogClickHandler;
import unnamed.StreamConfig;
import unnamed.StreamUrls;

import stubs.IcyStreamServer;

@RunWith(RobolectricTestRunner.class)
public class SleepAndRecordTest {
    /**
     * A fresh controller and activity are made for every test, so recorder and timer state never
     * carries from one test to the next.
     */
    private ActivityController<MainActivity> controller;
    private MainActivity activity;

    @Before
    public void open() {
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        activity = controller.get();
    }

    @After
    public void close() {
        // Takes the activity through pause, stop and destroy after each test, so its teardown
        // runs.
        controller.pause().stop().destroy();
    }

    @Test
    public void oneMinuteTimerStoresTheDeadlineAndAnAlarmThenTheAlarmStopsPlayback() {
        SeekBar minutes = new SeekBar(activity);
        // The SeekBar's progress is the number of minutes, so 1 gives a 60000 ms timer.
        minutes.setProgress(1);
        long before = System.currentTimeMillis();
        // -1 is DialogInterface.BUTTON_POSITIVE, which stands for pressing OK.
        new DialogClickHandler(activity, minutes, 0).onClick(null, -1);

        SharedPreferences prefs = (SharedPreferences) activity.sleepTimerStore.data;
        long deadline = prefs.getLong("sleepTime", 0L);
        assertTrue(activity.sleepTimerStore.isSleepTimerEnabled());
        // The deadline is the click time plus 60000 ms, so it must fall between the time taken
        // before the click plus one minute and the current time plus one minute.
        assertTrue(deadline >= before + 60000L && deadline <= System.currentTimeMillis() + 60000L);
        // The stored id equals the SeekBar's progress of 1.
        assertEquals(1, prefs.getInt("sleepTimeID", 0));
        ShadowAlarmManager alarms = shadowOf((AlarmManager) activity.getSystemService(Context.ALARM_SERVICE));
        ShadowAlarmManager.ScheduledAlarm alarm = alarms.getNextScheduledAlarm();
        assertNotNull(alarm);
        // The scheduled alarm fires at the same deadline that was stored.
        assertEquals(deadline, alarm.getTriggerAtMs());

        // Clearing the recorded services makes the next started service the one the receiver
        // starts.
        shadowOf(activity.getApplication()).clearStartedServices();
        // The static running flag is set only around the receiver call and reset in finally, so it
        // cannot leak into later tests.
        RadioService.running = true;
        try {
            new SleepTimeReceiver().onReceive(activity.getApplicationContext(), new Intent());
        } finally {
            RadioService.running = false;
        }
        Intent stop = shadowOf(activity.getApplication()).getNextStartedService();
        // The receiver stops playback through the service's stop action and turns the timer off.
        assertEquals(".ACTION_STOP", stop.getAction());
        assertFalse(activity.sleepTimerStore.isSleepTimerEnabled());
    }

    @Test
    public void recordingTheStreamWritesAnMp3() throws Exception {
        IcyStreamServer server = new IcyStreamServer(IcyStreamServer.sampleMp3(), 0);
        server.setTitle("Artist - Title");
        // The static stream URL is saved here and restored in finally, so other tests keep the
        // configured address.
        String saved = StreamConfig.url;
        StreamConfig.url = server.streamUrl();
        try {
            AudioRecorder recorder = activity.recorder;
            assertTrue(recorder.start());
            long until = System.currentTimeMillis() + 5000;
            while (recorder.file.length() < 8192 && System.currentTimeMillis() < until) Thread.sleep(20);
            recorder.stop();

            File file = recorder.file;
            assertFalse(recorder.recording);
            assertEquals(activity.getFilesDir(), file.getParentFile());
            assertTrue(file.getName().endsWith(".mp3"));
            byte[] bytes = Files.readAllBytes(file.toPath());
            assertTrue(bytes.length >= 8192);
            // Audio only: the file is the stream's MP3 from its start, with no ICY blocks in it.
            int n = Math.min(bytes.length, server.audio.length);
            assertArrayEquals(Arrays.copyOf(server.audio, n), Arrays.copyOf(bytes, n));
        } finally {
            StreamConfig.url = saved;
            server.stop();
        }
    }

    @Test
    public void recordingOnTheBackupUrlSavesTheBackupStream() throws Exception {
        // Without the pass-through decoder the service's player could not play the MP3 stream on
        // the host.
        RadioServiceTest.addMp3Decoder();
        IcyStreamServer backup = new IcyStreamServer(IcyStreamServer.sampleMp3(), 0);
        String refused;
        // Binding port 0 gets a free port, and closing the socket leaves nothing listening there,
        // so the first URL is refused.
        try (ServerSocket s = new ServerSocket(0)) {
            refused = "http://127.0.0.1:" + s.getLocalPort() + "/stream";
        }
        String saved = StreamConfig.url;
        String[] savedUrls = StreamUrls.defaultUrls;
        // The region lookup is sent to the local backup server, so it stays on this machine.
        System.setProperty("radio.region.url", backup.baseUrl() + "/region");
        // The refused URL comes first and the backup second, so the service has to fail over
        // before it can play.
        StreamUrls.defaultUrls = new String[]{refused, backup.streamUrl()};
        StreamUrls.euUrls = StreamUrls.defaultUrls;
        StreamConfig.url = refused;
        RadioService service = Robolectric.setupService(RadioService.class);
        try {
            service.play(refused);
            RadioServiceTest.pumpUntil("playing the backup", () -> service.isPlaying() && service.onBackupUrl);
            View record = activity.findViewById(2131362375);
            // The first click on this view starts the recorder and the second click stops it.
            record.performClick();
            AudioRecorder recorder = activity.recorder;
            long until = System.currentTimeMillis() + 5000;
            while (recorder.file.length() < 8192 && System.currentTimeMillis() < until) Thread.sleep(20);
            record.performClick();

            assertFalse(recorder.recording);
            byte[] bytes = Files.readAllBytes(recorder.file.toPath());
            assertTrue(bytes.length >= 8192);
            // The player's request and the recorder's, both to the backup.
            assertEquals(2, backup.streamRequests.get());
            int n = Math.min(bytes.length, backup.audio.length);
            assertArrayEquals(Arrays.copyOf(backup.audio, n), Arrays.copyOf(bytes, n));
        } finally {
            // The service and every static URL are restored even if an assertion fails, because
            // later tests read them.
            service.onDestroy();
            StreamConfig.url = saved;
            StreamUrls.defaultUrls = savedUrls;
            StreamUrls.euUrls = savedUrls;
            backup.stop();
        }
    }
}
