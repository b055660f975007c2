/*
 * Jobs of the RadioService that carry a text:
 * 0 (executor): probe whether the primary stream (text = URL) answers again while the service
 *   plays a backup; if it does, kind 2 is posted to the main thread, else the probe (RadioTask 8)
 *   is scheduled again after RadioService.PRIMARY_PROBE_MS.
 * 1 (main thread): apply a title fetched from the fallback source (text = "Artist - Title", may be
 *   empty or null) as the current track.
 * 2 (main thread): switch back to the primary stream when still on a backup.
 */
package unnamed;

import java.net.HttpURLConnection;
import java.net.URL;

import com.app.classsicradio.services.RadioService;

public final class RadioServiceTask implements Runnable {
    public final RadioService service;
    public final String text;
    public final int kind;

    public RadioServiceTask(RadioService service, String text, int kind) {
        this.service = service;
        this.text = text;
        this.kind = kind;
    }

    @Override
    public void run() {
        RadioService s = this.service;
        switch (this.kind) {
            case 0:
                if (probe(this.text)) {
                    s.mainHandler.post(new RadioServiceTask(s, this.text, 2));
                } else if (s.onBackupUrl && !s.stopped) {
                    // Still down: probe again after the same interval (RadioTask 8).
                    s.mainHandler.removeCallbacks(s.probeRunnable);
                    s.mainHandler.postDelayed(s.probeRunnable, RadioService.PRIMARY_PROBE_MS);
                }
                break;
            case 1:
                if (this.text != null && !this.text.trim().isEmpty()) {
                    s.onStreamTitle(this.text);
                }
                break;
            default:
                if (s.onBackupUrl && s.playRequested && !s.stopped) {
                    s.returnToPrimary(this.text);
                }
                break;
        }
    }

    /** True when the URL answers a GET with 200 within 5 seconds. */
    public static boolean probe(String url) {
        HttpURLConnection c = null;
        try {
            c = (HttpURLConnection) new URL(url).openConnection();
            c.setConnectTimeout(5000);
            c.setReadTimeout(5000);
            return c.getResponseCode() == HttpURLConnection.HTTP_OK;
        } catch (Exception e) {
            return false;
        } finally {
            if (c != null) c.disconnect();
        }
    }
}
