/*
 * Records the radio: start() downloads the bytes of the playing stream (the service's
 * currentPlayingUrl, a backup URL while the primary is down; StreamConfig.url when nothing is
 * playing) on a thread of its own into <files dir>/<yyyyMMdd_HHmmss>.mp3 until stop() (a second
 * press of the record button, or the main screen going away). The request asks for no ICY
 * metadata, so the file holds the audio frames only. If the connection fails or ends, the
 * recording ends by itself and the main screen's record label is reset.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.app.classsicradio.activities.MainActivity;
import com.app.classsicradio.services.RadioService;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public final class AudioRecorder {
    public final MainActivity activity;
    /** True from start() until stop() or the end of the stream. */
    public volatile boolean recording;
    /** The file being (or last) written. */
    public File file;
    private Thread thread;
    private volatile HttpURLConnection connection;

    public AudioRecorder(MainActivity activity) {
        this.activity = activity;
    }

    /** Starts recording the current stream; false when there is no stream URL or already recording. */
    public synchronized boolean start() {
        RadioService service = RadioService.instance;
        final String url = service != null && service.playRequested && service.currentPlayingUrl != null
                ? service.currentPlayingUrl : StreamConfig.url;
        if (recording || url == null || url.isEmpty()) return false;
        String name = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.US).format(new Date()) + ".mp3";
        file = new File(activity.getFilesDir(), name);
        recording = true;
        final File target = file;
        thread = new Thread(() -> record(url, target), "recorder");
        thread.start();
        return true;
    }

    /** Stops recording and waits briefly for the file to be closed. */
    public void stop() {
        Thread t;
        synchronized (this) {
            recording = false;
            t = thread;
            thread = null;
        }
        HttpURLConnection c = connection;
        if (c != null) c.disconnect();
        if (t != null) {
            try {
                t.join(2000);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
    }

    private void record(String url, File target) {
        long written = 0;
        try {
            HttpURLConnection c = (HttpURLConnection) new URL(url).openConnection();
            connection = c;
            c.setConnectTimeout(10000);
            c.setReadTimeout(15000);
            c.setRequestProperty("User-Agent", "StationPlayer/1.0");
            try (InputStream in = c.getInputStream(); OutputStream out = new FileOutputStream(target)) {
                byte[] buf = new byte[8192];
                int n;
                while (recording && (n = in.read(buf)) > 0) {
                    out.write(buf, 0, n);
                    written += n;
                }
            } finally {
                c.disconnect();
            }
        } catch (IOException e) {
            if (recording) Log.w("AudioRecorder", "recording failed", e);
        } finally {
            connection = null;
            if (written == 0) target.delete();
        }
        if (recording) {
            // The stream ended or failed on its own: reset the record label.
            recording = false;
            new Handler(Looper.getMainLooper()).post(() -> {
                if (activity.recorder == this && activity.recordingActive) {
                    activity.recordingActive = false;
                    activity.updateTimerLabels();
                }
            });
        }
    }
}
