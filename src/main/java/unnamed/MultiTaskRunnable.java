/*
 * Packs a kind number and up to three untyped arguments into one Runnable, so many unrelated
 * deferred tasks can share a single class and be posted to a Handler or executor. run() switches
 * on kind and casts first, second and third back to the types that case expects. Most kinds only
 * forward the three values to one static or instance method. The inline cases load emoji fonts,
 * refresh a cached hit chart, lay out the main screen's artwork, fetch and parse a broadcast
 * schedule, and decide whether the radio service should reconnect. A kind paired with the wrong
 * arguments fails with ClassCastException only when run() executes, not at construction.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import androidx.emoji2.text.DefaultEmojiCompatConfig;
import androidx.emoji2.text.EmojiCompat;
import androidx.emoji2.text.FontRequestEmojiCompatConfig;
import androidx.emoji2.text.MetadataRepo;
import androidx.media3.common.AdPlaybackState;
import androidx.media3.common.Format;
import androidx.media3.common.Timeline;
import androidx.media3.common.util.Util;
import androidx.media3.exoplayer.DecoderReuseEvaluation;
import androidx.media3.exoplayer.audio.AudioRendererEventListener;
import androidx.media3.exoplayer.drm.DrmSessionEventListener;
import androidx.media3.exoplayer.source.ads.ServerSideAdInsertionMediaSource;
import androidx.media3.exoplayer.video.VideoRendererEventListener;

import com.app.classsicradio.activities.MainActivity;
import com.app.classsicradio.ui.CherkesMedallionView;

import io.appmetrica.analytics.AppMetricaConfig;
import io.appmetrica.analytics.AppMetricaLibraryAdapterConfig;
import io.appmetrica.analytics.idsync.impl.G;
import io.appmetrica.analytics.idsync.impl.J;
import io.appmetrica.analytics.impl.O0;
import io.appmetrica.analytics.plugins.PluginErrorDetails;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStreamReader;
import java.lang.ref.WeakReference;
import java.net.HttpURLConnection;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;
import java.util.concurrent.ThreadPoolExecutor;

import com.google.common.collect.ImmutableMap;
import com.google.common.util.concurrent.AsyncFunction;
import com.google.common.util.concurrent.ListenableFuture;
import com.google.common.util.concurrent.SettableFuture;

import org.json.JSONArray;
import org.json.JSONObject;

import yads.c06;
import yads.e03;
import yads.ez2;
import yads.gt5;
import yads.hc2;
import yads.jj3;
import yads.ju2;
import yads.k03;
import yads.kw5;
import yads.n26;
import yads.n53;
import yads.nj3;
import yads.ok3;
import yads.or3;
import yads.q23;
import yads.qj3;
import yads.r26;
import yads.rj3;
import yads.ux2;
import yads.x36;
import yads.xi3;

public final class MultiTaskRunnable implements Runnable {
    /**
     * Selects the case in run(). Any value outside 0–25 falls to the default branch, which calls b
     * on first with a Context and an AppMetricaConfig.
     */
    public final int kind;

    /**
     * The meaning of first, second and third depends entirely on kind. Each case casts them in a
     * fixed order, so the creator must supply them in exactly that order.
     */
    public final Object first;

    public final Object second;

    public final Object third;

    @Override
    public final void run() {
        // Kinds 0–2, 5, 8 and 10–25 and the default only unpack their values and pass them on. For
        // those kinds, the callee's parameter order fixes which argument goes in first, second and
        // third.
        switch (this.kind) {
            case 0: {
                ((AudioRendererEventListener.EventDispatcher) this.first).inputFormatChanged(
                        (Format) this.second, (DecoderReuseEvaluation) this.third);
                return;
            }
            case 1: {
                // The library's private onPreloadError callback has no public entry point.
                throw new UnsupportedOperationException("BasePreloadManager.onPreloadError is private");
            }
            case 2: {
                ((DrmSessionEventListener.EventDispatcher) this.first).drmSessionManagerError(
                        (Exception) this.third);
                return;
            }
            case 3: {
                Context context = (Context) this.first;
                EmojiCompat.MetadataRepoLoaderCallback callback = (EmojiCompat.MetadataRepoLoaderCallback) this.second;
                ThreadPoolExecutor poolExecutor = (ThreadPoolExecutor) this.third;
                try {
                    // Builds the emoji font request on this thread. A null request means no font
                    // provider exists; it is turned into an exception so it takes the same error
                    // path as any other failure.
                    FontRequestEmojiCompatConfig config = DefaultEmojiCompatConfig.create(context);
                    if (config == null) {
                        throw new RuntimeException("EmojiCompat font provider not available on this device.");
                    }
                    // The loader's executor is replaced, so the load below runs on the supplied
                    // pool.
                    config.setLoadingExecutor(poolExecutor);
                    // The config's loader getter is protected; the library reads it from inside.
                    java.lang.reflect.Method loaderGetter = EmojiCompat.Config.class.getDeclaredMethod("getMetadataRepoLoader");
                    loaderGetter.setAccessible(true);
                    ((EmojiCompat.MetadataRepoLoader) loaderGetter.invoke(config)).load(new EmojiCompat.MetadataRepoLoaderCallback() {
                        @Override
                        public void onLoaded(MetadataRepo repo) {
                            try {
                                callback.onLoaded(repo);
                            } finally {
                                poolExecutor.shutdown();
                            }
                        }

                        @Override
                        public void onFailed(Throwable throwable) {
                            try {
                                callback.onFailed(throwable);
                            } finally {
                                poolExecutor.shutdown();
                            }
                        }
                    });
                } catch (Throwable throwable) {
                    // Any failure, including the missing provider, is reported to callback. The
                    // pool is then shut down so its threads do not outlive the failed start.
                    callback.onFailed(throwable);
                    poolExecutor.shutdown();
                }
                return;
            }
            case 4: {
                String url = (String) this.first;
                Context context = (Context) this.second;
                ResultCallback callback = (ResultCallback) this.third;
                try {
                    // Fetches the chart page as text and parses it into track rows. The result is
                    // used only when at least five tracks come back; a shorter list, like any
                    // exception, leaves both the file and the cached chart untouched.
                    String html = HitParadeParser.fetchText(url);
                    ArrayList<String[]> tracks = HitParadeParser.parseTracks(html);
                    if (tracks.size() >= 5) {
                        // Locale.ROOT keeps the digits ASCII whatever the device language, but the
                        // default time zone still picks the day. For example, a fetch at 23:30 UTC
                        // on the 1st is stamped the 2nd on a device set to UTC+3.
                        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.ROOT);
                        String currentDate = dateFormat.format(new Date());
                        String json = HitParadeParser.toJson(currentDate, tracks);
                        // The file is written before the in-memory cache is replaced. If the write
                        // throws, try-with-resources still closes the stream and the cache update
                        // and callback are skipped.
                        try (FileOutputStream out = new FileOutputStream(
                                new File(context.getFilesDir(), "chart.json"))) {
                            out.write(json.getBytes("UTF-8"));
                        }
                        HitParadeParser.cachedChart = new HitParadeChart(tracks, currentDate, true);
                        // The callback is posted to the main looper, so its UI work runs on the
                        // main thread and sees the cache already updated.
                        new Handler(Looper.getMainLooper()).post(callback);
                    }
                } catch (Exception e) {
                    // Network, parse and file errors are logged as a warning and otherwise
                    // ignored.
                    Log.w("HitParade", "refresh: " + e);
                }
                return;
            }
            case 5: {
                // Only the ImageLoader constructor below creates this kind. It hands the decoded
                // bitmap to ImageLoader.deliver together with the cache entry and URL it was
                // requested for.
                CacheEntry entry = (CacheEntry) this.first;
                String url = (String) this.second;
                Bitmap bitmap = (Bitmap) this.third;
                ImageLoader.deliver(entry, url, bitmap);
                return;
            }
            case 6: {
                // Changes views, so it must run on the main thread. Either bitmap may be null.
                MainActivity activity = (MainActivity) this.first;
                Bitmap art = (Bitmap) this.second;
                Bitmap logo = (Bitmap) this.third;

                activity.dimmedOverlayView.setVisibility(View.GONE);

                activity.coverImage.setVisibility(View.VISIBLE);
                activity.coverImage.setScaleType(ImageView.ScaleType.CENTER_CROP);
                activity.miniCover.setScaleType(ImageView.ScaleType.CENTER_CROP);

                // When there is no primary artwork, the second bitmap stands in only if
                // Flags.useFallbackArtwork is set.
                if (art == null && logo != null && Flags.useFallbackArtwork) {
                    art = logo;
                }

                // m is non-null only when the overlay is a CherkesMedallionView. That view is then
                // given the artwork through setPicture, even when the artwork is null.
                CherkesMedallionView m = null;
                if (activity.overlayView instanceof CherkesMedallionView) {
                    m = (CherkesMedallionView) activity.overlayView;
                }

                if (activity.overlayView != null) {
                    // A plain overlay is hidden when there is art to show and shown otherwise. A
                    // medallion overlay is always set visible.
                    boolean localOv = (m == null) && (art != null);
                    activity.overlayView.setVisibility(localOv ? View.GONE : View.VISIBLE);
                }
                if (m != null)
                    m.setPicture(art);
                // Medallion with art: only the mini cover shows the art. The large cover is
                // cleared and made invisible, and the artwork view is cleared and removed.
                if (art != null && m != null) {
                    activity.coverImage.setImageDrawable(null);
                    activity.coverImage.setVisibility(View.INVISIBLE);
                    activity.miniCover.setImageBitmap(art);
                    activity.artworkView.setImageDrawable(null);
                    activity.artworkView.setVisibility(View.GONE);
                } else if (art != null) {
                    activity.coverImage.setImageBitmap(art);
                    activity.miniCover.setImageBitmap(art);
                    Bitmap pixelArt = art;
                    // If either scaling call throws, pixelArt keeps the full-size art, so the
                    // artwork view still receives an image.
                    try {
                        // Downscale twice to get a pixelated thumbnail
                        pixelArt = Bitmap.createScaledBitmap(Bitmap.createScaledBitmap(pixelArt, 48, 48, true), 16, 16, true);
                    } catch (Exception ignored) {
                    }
                    activity.artworkView.setImageBitmap(pixelArt);
                    activity.artworkView.setVisibility(View.VISIBLE);
                } else if (activity.overlayView != null) {
                    activity.coverImage.setImageDrawable(null);
                    activity.coverImage.setVisibility(View.INVISIBLE);
                    activity.miniCover.setImageBitmap(activity.placeholderBitmap(256));
                    activity.artworkView.setImageDrawable(null);
                    activity.artworkView.setVisibility(View.GONE);
                } else {
                    // No art and no overlay: both covers show the cached logo, at sizes 768 and
                    // 256.
                    activity.coverImage.setImageBitmap(activity.placeholderBitmap(768));
                    activity.miniCover.setImageBitmap(activity.placeholderBitmap(256));
                    activity.artworkView.setImageDrawable(null);
                    activity.artworkView.setVisibility(View.GONE);
                }

                activity.logoImage.setVisibility(View.GONE);
                return;
            }
            case 7: {
                MainActivity mainActivity = (MainActivity) this.first;
                String scheduleUrl = (String) this.second;
                // Runs off the main thread. The result goes back through mainActivity.handler, and
                // instanceRef is passed on to the posted callback.
                WeakReference<MainActivity> instanceRef = (WeakReference<MainActivity>) this.third;
                DataHolder parsed = null;
                String json = null;
                // A null or empty URL skips the download, which leaves json null so no schedule is
                // published.
                if (scheduleUrl != null && !scheduleUrl.isEmpty()) {
                    HttpURLConnection connection = null;
                    try {
                        connection = (HttpURLConnection) new java.net.URL(scheduleUrl).openConnection();
                        // Connecting and reading each time out after 6 seconds. A non-200 status
                        // or any exception leaves json null.
                        connection.setConnectTimeout(6000);
                        connection.setReadTimeout(6000);
                        connection.setUseCaches(false);
                        connection.setRequestProperty("Accept", "application/json");
                        if (connection.getResponseCode() == HttpURLConnection.HTTP_OK) {
                            StringBuilder sb = new StringBuilder();
                            // complete is set only when readLine reaches the end of the stream. If
                            // the size cap ends the loop first, the truncated text is never handed
                            // to the JSON parser.
                            boolean complete = false;
                            try (BufferedReader br = new BufferedReader(
                                    new InputStreamReader(connection.getInputStream(), "UTF-8"))) {
                                String line;
                                while (true) {
                                    line = br.readLine();
                                    if (line == null) {
                                        complete = true;
                                        break;
                                    }
                                    sb.append(line).append('\n');
                                    // Responses larger than 256 KB are discarded
                                    if (sb.length() > 256 * 1024)
                                        break;
                                }
                            }
                            if (complete) {
                                json = sb.toString();
                            }
                        }
                    } catch (Exception ex) {
                    } finally {
                        // The connection is disconnected on every path, including errors.
                        if (connection != null)
                            connection.disconnect();
                    }
                }

                // Flags.timeZoneId is used when the timezone key is missing or empty.
                // TimeZone.getTimeZone returns GMT for an unrecognised id.
                String defaultTz = Flags.timeZoneId;
                if (json != null && !json.trim().isEmpty()) {
                    try {
                        JSONObject root = new JSONObject(json);
                        String tzId = root.optString("timezone", defaultTz);
                        TimeZone timeZone = TimeZone.getTimeZone(tzId.isEmpty() ? defaultTz : tzId);
                        DataHolder schedule = new DataHolder(timeZone);
                        ArrayList days = (ArrayList) schedule.data;
                        JSONObject daysObj = root.optJSONObject("days");
                        // Each of the seven days takes the first list it finds: its own entry
                        // under days, keyed by DAY_KEYS[d], then weekdays for d 0–4 or weekend for
                        // d 5–6, then all. For example, if only weekend and all are present, day 2
                        // gets all and day 6 gets weekend.
                        for (int d = 0; d < 7; d++) {
                            JSONArray arr = (daysObj != null) ? daysObj.optJSONArray(DataHolder.DAY_KEYS[d]) : null;
                            if (arr == null)
                                arr = root.optJSONArray(d < 5 ? "weekdays" : "weekend");
                            if (arr == null)
                                arr = root.optJSONArray("all");
                            // A day with no list found keeps whatever the DataHolder
                            // constructor put in its slot.
                            if (arr != null)
                                days.set(d, DataHolder.parseRanges(arr));
                        }
                        // A schedule in which every day is empty is discarded, so the previous
                        // MainActivity.currentSchedule stays in place.
                        boolean empty = true;
                        for (Object raw : days) {
                            if (!((List) raw).isEmpty()) {
                                empty = false;
                                break;
                            }
                        }
                        if (!empty) {
                            parsed = schedule;
                        }
                    } catch (Exception ignored) {
                    }
                }
                if (parsed != null) {
                    // The static schedule is set on this worker thread before the callback
                    // (CallbackRunnable kind 16) is posted to the activity's handler.
                    MainActivity.currentSchedule = parsed;
                    mainActivity.handler.post(new CallbackRunnable(instanceRef, parsed, 16));
                }
                return;
            }
            case 8: {
                O0.a((O0) this.first, (PluginErrorDetails) this.second, (String) this.third);
                return;
            }
            case 9: {
                RadioServiceListener owner = (RadioServiceListener) this.first;
                // The URL arrives in a one-element array (third holds the listener, unused here);
                // index 0 is read when run() executes, not when the task was built.
                String[] streamUrlHolder = (String[]) this.second;
                // Reconnects only when reconnecting is enabled, the user did not stop playback,
                // and either no failure is recorded (lastFailureAt <= 0) or at least 720000 ms, 12
                // minutes, have passed since the last one. For example, a failure 5 minutes ago
                // blocks the attempt.
                if (owner.service.reconnectEnabled && !owner.service.stoppedByUser && (owner.service.lastFailureAt <= 0 || SystemClock.elapsedRealtime() - owner.service.lastFailureAt >= 720000)) {
                    // With a URL, the reconnect time is recorded just before reconnecting. Without
                    // one, handleMissingStream runs unless a sleep timer is active or
                    // Flags.suppressFallback is set.
                    if (streamUrlHolder[0] != null) {
                        owner.service.lastReconnectAt = SystemClock.elapsedRealtime();
                        owner.service.reconnect(streamUrlHolder[0]);
                    } else {
                        if (!owner.service.sleepTimerActive && !Flags.suppressFallback) {
                            owner.service.handleMissingStream();
                        }
                    }
                }
                return;
            }
            case 10: {
                ServerSideAdInsertionMediaSource mediaSource = (ServerSideAdInsertionMediaSource) this.first;
                ImmutableMap<Object, AdPlaybackState> adPlaybackStates = (ImmutableMap<Object, AdPlaybackState>) this.second;
                Timeline newTimeline = (Timeline) this.third;
                mediaSource.setAdPlaybackStates(adPlaybackStates, newTimeline);
                return;
            }
            case 11: {
                ((SettableFuture) this.second).setFuture(
                        Util.transformFutureAsync((ListenableFuture) this.first, (AsyncFunction) this.third));
                return;
            }
            case 12: {
                // third is passed through uncast, so any object is accepted in that slot.
                SettableFuture outputFuture = (SettableFuture) this.first;
                try {
                    ((Runnable) this.second).run();
                    outputFuture.set(this.third);
                } catch (Throwable e) {
                    outputFuture.setException(e);
                }
                return;
            }
            case 13: {
                ((VideoRendererEventListener.EventDispatcher) this.first).inputFormatChanged(
                        (Format) this.second, (DecoderReuseEvaluation) this.third);
                return;
            }
            case 14: {
                ((c06) this.first).b((hc2) this.second, (yads.en0) this.third);
                return;
            }
            case 15: {
                io.appmetrica.analytics.impl.e0.a(
                        (io.appmetrica.analytics.impl.e0) this.first, (Context) this.second, (AppMetricaLibraryAdapterConfig) this.third);
                return;
            }
            case 16: {
                e03.a(
                        (e03) this.first, (x36) this.second, (yads.db0) this.third);
                return;
            }
            case 17: {
                ez2.a(
                        (ez2) this.first, (gt5) this.second, (yads.ab0) this.third);
                return;
            }
            case 18: {
                ((jj3) this.first).a((ju2) this.second, (nj3) this.third);
                return;
            }
            case 19: {
                k03.a(
                        (HashSet) this.first, (q23) this.second, (kw5) this.third);
                return;
            }
            case 20: {
                n53.b(
                        (n53) this.first, (String) this.second, (yads.x8) this.third);
                return;
            }
            case 21: {
                ok3.a(
                        (ok3) this.first, (r26) this.second, (n26) this.third);
                return;
            }
            case 22: {
                or3.a(
                        (or3) this.first, (ux2) this.second, (yads.wa0) this.third);
                return;
            }
            case 23: {
                io.appmetrica.analytics.idsync.impl.q.a(
                        (J) this.first, (io.appmetrica.analytics.idsync.impl.q) this.second, (G) this.third);
                return;
            }
            case 24: {
                ((qj3) this.first).a((rj3) this.second, (xi3) this.third);
                return;
            }
            case 25: {
                ((yads.sn) this.first).b((hc2) this.second, (yads.en0) this.third);
                return;
            }
            // Every kind not matched above ends up here, so a wrong kind number is not rejected
            // but sent to this call.
            default: {
                ((io.appmetrica.analytics.impl.y1) this.first).b((Context) this.second, (AppMetricaConfig) this.third);
            }
        }
    }

    /**
     * Fixes kind to 5. owner is not stored; only the entry, URL and bitmap that
     * ImageLoader.deliver needs are kept.
     */
    public MultiTaskRunnable(ImageLoader owner, CacheEntry cacheEntry, String url, Bitmap bitmap) {
        this.kind = 5;
        this.first = cacheEntry;
        this.second = url;
        this.third = bitmap;
    }

    /**
     * General constructor. kind comes last, and the three objects must match the casts in that
     * kind's case in run().
     */
    public MultiTaskRunnable(Object first, Object second, Object third, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
    }
}
