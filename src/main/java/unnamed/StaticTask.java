/*
 * Jobs that need no activity reference of their own, by kind. 1 runs on the main thread after
 * MainActivity.showStatusMessage and redraws the live screen's playback views and status line.
 * 3 runs on NowPlaying.executor: it reads the now-playing text at Flags.metadataUrl ("Artist -
 * Title", CFG_NOW_PLAYING_FORMAT "text"), hands it to MainActivity.updateNowPlaying, and always
 * clears NowPlaying.fetching so the next onStart may fetch again.
 */
package unnamed;

import com.app.classsicradio.activities.MainActivity;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

public final class StaticTask implements Runnable {
    public final int kind;

    public StaticTask(int kind) {
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 1) {
            MainActivity activity = (MainActivity) MainActivity.activeInstance.get();
            if (activity != null) activity.updatePlaybackUi();
            return;
        }
        if (kind == 3) {
            try {
                String text = fetch(Flags.metadataUrl);
                if (text != null) {
                    text = text.trim();
                    int dash = text.indexOf(" - ");
                    if (dash >= 0) {
                        MainActivity.updateNowPlaying(text.substring(0, dash), text.substring(dash + 3));
                    } else {
                        MainActivity.updateNowPlaying("", text);
                    }
                }
            } catch (Exception ignored) {
                // A failed fetch leaves the shown track as it is.
            } finally {
                NowPlaying.fetching = false;
            }
        }
    }

    /** The body of a 200 answer (at most 64 KB), or null. */
    static String fetch(String url) throws Exception {
        if (url == null) return null;
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        connection.setConnectTimeout(5000);
        connection.setReadTimeout(5000);
        try {
            if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) return null;
            try (InputStream in = connection.getInputStream()) {
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                byte[] buffer = new byte[4096];
                int n;
                while ((n = in.read(buffer)) > 0 && out.size() < 65536) out.write(buffer, 0, n);
                return new String(out.toByteArray(), StandardCharsets.UTF_8);
            }
        } finally {
            connection.disconnect();
        }
    }
}
