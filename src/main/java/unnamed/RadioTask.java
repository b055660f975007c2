/*
 * Runs one of several deferred RadioService jobs, chosen by the task id fixed at construction, so
 * a single Runnable type can be posted to handlers or executors for different purposes. Most cases
 * first check the service's playRequested and stopped flags (and for some the playback status) so
 * a job that fires late does nothing once the user has stopped or playback has recovered. Case 1
 * does blocking network I/O and then hands its result to the main looper as a new case-2 task,
 * which calls applyRegion there. Case 3 likewise posts its fetched title back through the
 * service's mainHandler.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import androidx.media3.common.Player;

import com.app.classsicradio.services.RadioService;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;

import org.json.JSONObject;

public final class RadioTask implements Runnable {
    public final int taskId;
    public final RadioService service;

    public RadioTask(RadioService radioService, int taskId) {
        this.taskId = taskId;
        this.service = radioService;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // Ids 0 to 8 select a job; any other value falls through to the buffering-timeout check in
        // the default branch.
        RadioService radioService = this.service;
        switch (this.taskId) {
            case 0:
                // The pending-restart time is cleared before the stopped check, so it is reset
                // even when no restart follows.
                radioService.pendingRestartAt = 0L;
                if (!radioService.stopped) {
                    radioService.restartPlayback();
                    break;
                }
                break;
            case 1:
                SharedPreferences sharedPreferences = radioService.getApplicationContext().getSharedPreferences("country_prefs", Context.MODE_PRIVATE);
                long checkedAt = sharedPreferences.getLong("checked_at", 0L);
                String region = sharedPreferences.getString("region", "");
                // Look the region up by IP when none is stored or the stored one is older than a day
                if (region.isEmpty() || System.currentTimeMillis() - checkedAt >= 86400000) {
                    // Starts as "RU" and changes only on a successful lookup that reports another
                    // country, so any non-200 response, parse error or network failure is stored
                    // as "RU".
                    String detectedRegion = "RU";
                    HttpURLConnection httpURLConnection = null;
                    try {
                        httpURLConnection = (HttpURLConnection) new URL(System.getProperty("radio.region.url", "https://ipwho.is/")).openConnection();
                        httpURLConnection.setConnectTimeout(6000);
                        httpURLConnection.setReadTimeout(6000);
                        httpURLConnection.setRequestProperty("User-Agent", "Mozilla/5.0");
                        if (httpURLConnection.getResponseCode() == HttpURLConnection.HTTP_OK) {
                            BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(httpURLConnection.getInputStream()));
                            StringBuilder sb = new StringBuilder();
                            while (true) {
                                String readLine = bufferedReader.readLine();
                                if (readLine == null) {
                                    break;
                                }
                                sb.append(readLine);
                            }
                            bufferedReader.close();
                            // A missing country_code also defaults to "RU"; for example "de" or
                            // "FR" gives "EU", while "ru" stays "RU" because the match ignores
                            // case.
                            if (!"RU".equalsIgnoreCase(new JSONObject(sb.toString()).optString("country_code", "RU"))) {
                                detectedRegion = "EU";
                            }
                        }
                    } catch (Exception e) {
                        // Failures are swallowed so the fallback region is still stored and
                        // applied below.
                    } finally {
                        if (httpURLConnection != null) httpURLConnection.disconnect();
                    }
                    region = detectedRegion;
                    // Saves the region with the current time as checked_at, the value the one-day
                    // age test compares against.
                    sharedPreferences.edit().putString("region", region).putLong("checked_at", System.currentTimeMillis()).apply();
                }
                // The static region is set before case 2 is posted, so applyRegion on the main
                // thread reads the updated value.
                RadioService.region = region;
                new Handler(Looper.getMainLooper()).post(new RadioTask(radioService, 2));
                break;
            case 2:
                radioService.applyRegion();
                break;
            case 3:
                String trackTitle = "";
                try {
                    trackTitle = YandexFallbackClient.fetchRecentTrackTitle();
                } finally {
                    // The finally block resets the running flag even if the fetch throws, so a
                    // later fetch can start; in that case the exception propagates and no title is
                    // posted.
                    radioService.titleFetchRunning.set(false);
                }
                radioService.mainHandler.post(new RadioServiceTask(radioService, trackTitle, 1));
                break;
            case 4:
                if (radioService.playRequested && !radioService.stopped && !RadioService.PLAYING.equals(radioService.playbackStatus)) {
                    // A fresh attempt starts with a zero retry count, then plays either the custom
                    // source or the service's current URL.
                    radioService.retryCount = 0;
                    if (radioService.customSource) {
                        radioService.playCustomSource();
                        break;
                    } else {
                        radioService.playUrl(radioService.currentUrl());
                        break;
                    }
                }
                break;
            case 5:
                radioService.runPeriodicUpdate();
                break;
            case 6:
                if (radioService.playRequested && !radioService.stopped) {
                    Player player = radioService.player;
                    if (player != null && player.getPlaybackState() == Player.STATE_BUFFERING) {
                        radioService.handleBufferingStall();
                        break;
                    }
                }
                break;
            case 7:
                if (RadioService.PLAYING.equals(radioService.playbackStatus)) {
                    // startPending is cleared only if playback has reached the playing status by
                    // the time this check runs; otherwise it is left set.
                    radioService.startPending = false;
                    break;
                }
                break;
            case 8:
                if (radioService.onBackupUrl && radioService.playRequested && !radioService.stopped && !radioService.customSource) {
                    // The region picks the URL list, and index 0 of that list is taken as the
                    // primary stream to probe.
                    String[] urls = "EU".equals(RadioService.region) ? StreamUrls.euUrls : StreamUrls.defaultUrls;
                    String primaryUrl = urls[0];
                    try {
                        // The probe runs on the service executor as a RadioServiceTask of kind 0;
                        // if the executor rejects it, the failure is logged and nothing else
                        // changes.
                        radioService.executor.execute(new RadioServiceTask(radioService, primaryUrl, 0));
                        break;
                    } catch (Exception e) {
                        Log.w("RadioService", "checkPrimaryBack failed", e);
                        break;
                    }
                }
                break;
            default:
                if (radioService.playRequested && !radioService.stopped) {
                    Player player = radioService.player;
                    if (player != null && player.getPlaybackState() == Player.STATE_BUFFERING) {
                        // Same checks as case 6, but a player still buffering here is handled as a
                        // timeout rather than a stall.
                        radioService.handleBufferingTimeout();
                        break;
                    }
                }
                break;
        }
    }
}
