/*
 * The radio's playback service. It plays the live stream with a media3 ExoPlayer, keeps a
 * playback status (PlaybackStatus_IDLE / _LOADING / _PLAYING / _PAUSED / _ERROR) and a status
 * message for the screens, shows the media notification (NotificationController, id 555) while
 * playing, and answers the notification's and the media session's play/pause/stop (intent actions
 * ".ACTION_PLAY", ".ACTION_PAUSE", ".ACTION_STOP", and media keys).
 *
 * The stream's ICY titles (StreamTitle='Artist - Title') arrive through RadioServiceListener and
 * go to onStreamTitle, which drops ads and jingles (ContentFilter), updates the notification and
 * hands the track to MainActivity.updateNowPlaying (which keeps NowPlaying and the history).
 *
 * Recovery: a player error queues the reconnect decision (MultiTaskRunnable 9) with the next URL of
 * the region's list (StreamUrls; the region comes from the lookup in RadioTask 1/2); buffering
 * that stalls is retried (RadioTask 6) and, if it lasts, counts as a failure of that URL
 * (RadioTask 9); while on a backup URL the primary is probed (RadioTask 8) and taken back when it
 * answers (RadioServiceTask 0, which probes again later while it does not); a network that comes
 * back restarts playback (RadioNetworkCallback, DispatchRunnable 3). When every URL has failed, the
 * error is shown and the list is tried again later (RadioTask 4).
 *
 * With CFG_YANDEX_FALLBACK on (Flags.yandexFallback; off in this build), the fallback stream of
 * YandexFallbackClient is played when every URL has failed, and a stream that has given no title
 * for CFG_ICY_EMPTY_GRACE_SEC (Flags.titleGraceMillis) gets the recently-played title
 * (RadioTask 3). The Equalizer is attached to each player's audio session and detached when the
 * player is released.
 */
package com.app.classsicradio.services;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Binder;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.media.MediaMetadataCompat;
import android.support.v4.media.session.MediaSessionCompat;
import android.support.v4.media.session.PlaybackStateCompat;

import androidx.media.session.MediaButtonReceiver;
import androidx.media3.common.AudioAttributes;
import androidx.media3.common.C;
import androidx.media3.common.MediaItem;
import androidx.media3.common.PlaybackException;
import androidx.media3.common.Player;
import androidx.media3.datasource.DefaultHttpDataSource;
import androidx.media3.exoplayer.ExoPlayer;
import androidx.media3.exoplayer.source.DefaultMediaSourceFactory;

import com.app.classsicradio.activities.MainActivity;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicBoolean;

import unnamed.ContentFilter;
import unnamed.DataHolder;
import unnamed.Equalizer;
import unnamed.Flags;
import unnamed.MultiTaskRunnable;
import unnamed.NotificationController;
import unnamed.NowPlaying;
import unnamed.RadioTask;
import unnamed.RadioServiceListener;
import unnamed.RadioNetworkCallback;
import unnamed.StreamConfig;
import unnamed.StreamUrls;
import unnamed.YandexFallbackClient;

public class RadioService extends Service {
    public static final String IDLE = "PlaybackStatus_IDLE";
    public static final String LOADING = "PlaybackStatus_LOADING";
    public static final String PLAYING = "PlaybackStatus_PLAYING";
    public static final String PAUSED = "PlaybackStatus_PAUSED";
    public static final String ERROR = "PlaybackStatus_ERROR";

    /** Buffering this long re-prepares the same URL once (RadioTask 6). */
    public static final long STALL_CHECK_MS = 12000L;
    /** Buffering this long counts as a failure of the URL (RadioTask 9). */
    public static final long BUFFERING_TIMEOUT_MS = 30000L;
    /** A start is "stable" once it has played this long (RadioTask 7). */
    public static final long START_CONFIRM_MS = 5000L;
    /** How often the primary stream is probed while playing a backup (RadioTask 8). */
    public static final long PRIMARY_PROBE_MS = 300000L;
    /** Period of the update job (RadioTask 5). */
    public static final long UPDATE_PERIOD_MS = 30000L;
    /** Retry after every URL failed (RadioTask 4). */
    public static final long RETRY_AFTER_FAILURE_MS = 30000L;
    /** Restart after a live stream ended (RadioTask 0). */
    public static final long RESTART_DELAY_MS = 2000L;

    public static volatile boolean running;
    /** "RU" or "EU": picks StreamUrls' list. */
    public static volatile String region = "RU";
    /** The live instance (null when none), for callers that are not bound (the sleep timer). */
    public static volatile RadioService instance;

    public volatile String playbackStatus = IDLE;
    public volatile String statusMessage;
    public volatile String artist = "";
    public volatile String title = "";
    /** The stream's own last ICY title ("" until it gives one, or when it gives an empty one). */
    public String streamTitle = "";

    public ExoPlayer player;
    public MediaSessionCompat mediaSession;
    public NotificationController notification;

    public final Handler mainHandler = new Handler(Looper.getMainLooper());
    public final Handler handler = this.mainHandler;
    public final ExecutorService executor = Executors.newSingleThreadExecutor();
    public final AtomicBoolean titleFetchRunning = new AtomicBoolean();

    /** Set by play/resume, cleared by pause/stop. */
    public volatile boolean playRequested;
    /** True until play is called and again after stopPlayback. */
    public volatile boolean stopped = true;
    /** True once the service is destroyed. */
    public volatile boolean isStopped;
    /** The user paused or stopped (no automatic reconnect then). */
    public volatile boolean stoppedByUser;
    /** Playing a URL given to play() that is not in the stream list. */
    public boolean customSource;
    public String customUrl;
    public boolean onBackupUrl;
    /** Playback was started and has not yet played for START_CONFIRM_MS. */
    public boolean startPending;
    public boolean reconnectEnabled = true;
    public boolean connectionLost;
    public boolean recoveryPending;
    public boolean sleepTimerActive;
    public boolean updatesStarted;

    public long pendingRestartAt;
    /** elapsedRealtime of the last time every URL had failed (0 = none). */
    public long lastFailureAt;
    public long lastReconnectAt;
    public int retryCount;
    /** URLs tried since playback last worked. */
    public int recoveryAttempts;
    /** Index of the playing URL in the region's list. */
    public int urlIndex;
    public String currentPlayingUrl;

    public final Runnable reconnectRunnable = new RadioTask(this, 4);
    public final Runnable stallCheckRunnable = new RadioTask(this, 6);
    public final Runnable bufferingTimeoutRunnable = new RadioTask(this, 9);
    public final Runnable probeRunnable = new RadioTask(this, 8);
    public final Runnable updateRunnable = new RadioTask(this, 5);
    public final Runnable confirmStartRunnable = new RadioTask(this, 7);
    public final Runnable restartRunnable = new RadioTask(this, 0);
    public final Runnable titleCheckRunnable = this::checkStreamTitle;

    public final RadioServiceListener playerListener = new RadioServiceListener(this);
    public final RadioNetworkCallback networkCallback = new RadioNetworkCallback(this);
    private final IBinder binder = new RadioBinder();

    /** Binder handed to RadioServiceConnection. */
    public final class RadioBinder extends Binder {
        public RadioService getService() {
            return RadioService.this;
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();
        running = true;
        instance = this;
        this.notification = new NotificationController(this);
        this.mediaSession = new MediaSessionCompat(this, "RadioService");
        this.mediaSession.setCallback(new MediaSessionCompat.Callback() {
            @Override
            public void onPlay() {
                resumeOrPlay();
            }

            @Override
            public void onPause() {
                pause();
            }

            @Override
            public void onStop() {
                stopPlayback();
            }
        });
        updateSessionState();
        try {
            ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
            cm.registerDefaultNetworkCallback(this.networkCallback);
        } catch (Exception e) {
            // Without the callback only the network-return reconnect is lost.
        }
        this.executor.execute(new RadioTask(this, 1));
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        String action = intent == null ? null : intent.getAction();
        if (".ACTION_PLAY".equals(action)) {
            resumeOrPlay();
        } else if (".ACTION_PAUSE".equals(action)) {
            pause();
        } else if (".ACTION_STOP".equals(action)) {
            stopPlayback();
        } else if (Intent.ACTION_MEDIA_BUTTON.equals(action)) {
            MediaButtonReceiver.handleIntent(this.mediaSession, intent);
        }
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return this.binder;
    }

    @Override
    public void onDestroy() {
        this.isStopped = true;
        this.stopped = true;
        this.playRequested = false;
        this.handler.removeCallbacksAndMessages(null);
        releasePlayer();
        if (this.notification != null) this.notification.stopForegroundNotification();
        try {
            ((ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE))
                    .unregisterNetworkCallback(this.networkCallback);
        } catch (Exception ignored) {
        }
        this.mediaSession.release();
        this.executor.shutdownNow();
        running = false;
        if (instance == this) instance = null;
        super.onDestroy();
    }

    // ---- commands ----

    /**
     * Starts the stream. A URL of the region's list starts at that entry (the rest are its
     * backups); any other URL is played as a custom source; null starts the list's primary.
     */
    public void play(String url) {
        this.playRequested = true;
        this.stopped = false;
        this.stoppedByUser = false;
        this.reconnectEnabled = true;
        this.lastFailureAt = 0L;
        this.retryCount = 0;
        this.recoveryAttempts = 0;
        this.recoveryPending = false;
        String[] list = StreamUrls.forRegion(region);
        int idx = indexOf(list, url);
        this.customSource = url != null && idx < 0;
        this.customUrl = this.customSource ? url : null;
        this.urlIndex = Math.max(idx, 0);
        if (this.customSource) playCustomSource();
        else playUrl(currentUrl());
    }

    public void pause() {
        this.playRequested = false;
        this.stoppedByUser = true;
        cancelTimers();
        if (this.player != null) this.player.pause();
        this.statusMessage = null;
        setStatus(PAUSED);
    }

    /** Continues after a pause; a player that has stopped or failed is prepared anew. */
    public void resume() {
        if (this.player == null) {
            play(null);
            return;
        }
        this.playRequested = true;
        this.stopped = false;
        this.stoppedByUser = false;
        int state = this.player.getPlaybackState();
        if (state == Player.STATE_IDLE || state == Player.STATE_ENDED) {
            playUrl(currentUrl());
        } else {
            this.player.play();
            onPlayerStateChanged();
            // The probe of the primary stopped with the pause; it goes on while on a backup.
            this.handler.removeCallbacks(this.probeRunnable);
            if (this.onBackupUrl) this.handler.postDelayed(this.probeRunnable, PRIMARY_PROBE_MS);
        }
    }

    /** The notification's play and the media session's play: resume, or start the stream. */
    public void resumeOrPlay() {
        if (this.player != null) resume();
        else play(StreamConfig.url);
    }

    /** Stops and releases the player, clears the track, removes the notification. */
    public void stopPlayback() {
        this.stopped = true;
        this.playRequested = false;
        this.stoppedByUser = true;
        cancelTimers();
        this.handler.removeCallbacks(this.probeRunnable);
        releasePlayer();
        this.artist = "";
        this.title = "";
        this.statusMessage = null;
        setStatus(IDLE);
        this.notification.stopForegroundNotification();
        MainActivity.updateNowPlaying("", "");
        stopSelf();
    }

    public boolean isPlaying() {
        return PLAYING.equals(this.playbackStatus);
    }

    /** Audio session of the player (0 when none), for the equalizer. */
    public int getAudioSessionId() {
        return this.player == null ? 0 : this.player.getAudioSessionId();
    }

    // ---- playing a URL ----

    public String[] currentList() {
        return this.customSource ? new String[]{this.customUrl} : StreamUrls.forRegion(region);
    }

    public String currentUrl() {
        String[] list = currentList();
        if (list.length == 0) return null;
        return list[Math.min(this.urlIndex, list.length - 1)];
    }

    public void playCustomSource() {
        playUrl(this.customUrl);
    }

    public void restartPlayback() {
        if (this.playRequested) playUrl(currentUrl());
    }

    public void playUrl(String url) {
        if (url == null) {
            handleMissingStream();
            return;
        }
        cancelTimers();
        this.currentPlayingUrl = url;
        this.streamTitle = "";
        this.onBackupUrl = !this.customSource && this.urlIndex > 0;
        this.startPending = true;
        ensurePlayer();
        this.player.setMediaItem(MediaItem.fromUri(url));
        this.player.prepare();
        this.player.setPlayWhenReady(true);
        showStatus(0, null);
        setStatus(LOADING);
        this.handler.postDelayed(this.stallCheckRunnable, STALL_CHECK_MS);
        this.handler.postDelayed(this.bufferingTimeoutRunnable, BUFFERING_TIMEOUT_MS);
        this.handler.removeCallbacks(this.probeRunnable);
        if (this.onBackupUrl) this.handler.postDelayed(this.probeRunnable, PRIMARY_PROBE_MS);
    }

    /** Plays url (from the reconnect decision) as the entry it has in the list. */
    public void reconnect(String url) {
        this.retryCount++;
        int idx = indexOf(currentList(), url);
        if (idx >= 0) this.urlIndex = idx;
        playUrl(url);
    }

    /** The primary answers again (RadioServiceTask 2): go back to it. */
    public void returnToPrimary(String url) {
        int idx = indexOf(currentList(), url);
        this.urlIndex = Math.max(idx, 0);
        this.recoveryAttempts = 0;
        playUrl(url);
    }

    /**
     * After a failure of the current URL: the URL to try next, or null when every URL of the list
     * has been tried since playback last worked. A stream that had played stably is first retried
     * itself; one that never got going is skipped for the next entry (wrapping around).
     */
    public String nextUrl() {
        String[] list = currentList();
        this.recoveryAttempts++;
        this.recoveryPending = true;
        if (list.length == 0 || this.recoveryAttempts > list.length) return null;
        if (!(this.recoveryAttempts == 1 && !this.startPending)) {
            this.urlIndex = (this.urlIndex + 1) % list.length;
        }
        return currentUrl();
    }

    /** Every URL failed: show the error, and try again later. */
    public void handleMissingStream() {
        this.lastFailureAt = SystemClock.elapsedRealtime();
        cancelTimers();
        if (this.player != null) this.player.stop();
        this.recoveryAttempts = 0;
        this.urlIndex = 0;
        setStatus(ERROR);
        showStatus(2, getString(isOnline() ? 2131952113 : 2131952112));
        if (this.playRequested) this.handler.postDelayed(this.reconnectRunnable, RETRY_AFTER_FAILURE_MS);
        if (this.playRequested && Flags.yandexFallback) {
            this.executor.execute(() -> {
                String url = YandexFallbackClient.fetchStreamUrl();
                if (url != null) this.mainHandler.post(() -> playFallback(url));
            });
        }
    }

    /**
     * The fallback stream's address arrived while every URL still fails: play it as a backup, so
     * the primary is probed and taken back once it answers (RadioTask 8).
     */
    public void playFallback(String url) {
        if (!this.playRequested || this.stopped || !ERROR.equals(this.playbackStatus)) return;
        playUrl(url);
        this.onBackupUrl = true;
        this.handler.postDelayed(this.probeRunnable, PRIMARY_PROBE_MS);
    }

    /**
     * Every Flags.titleGraceMillis (CFG_ICY_EMPTY_GRACE_SEC) while playing: a stream that gives
     * no title gets the recently-played one (RadioTask 3, one fetch at a time).
     */
    public void checkStreamTitle() {
        if (!Flags.yandexFallback || !isPlaying()) return;
        if (this.streamTitle.isEmpty() && this.titleFetchRunning.compareAndSet(false, true)) {
            this.executor.execute(new RadioTask(this, 3));
        }
        this.handler.postDelayed(this.titleCheckRunnable, Flags.titleGraceMillis);
    }

    /** Still buffering after STALL_CHECK_MS: prepare the same stream once more. */
    public void handleBufferingStall() {
        if (this.retryCount > 0 || this.player == null) return;
        this.retryCount++;
        showStatus(1, getString(2131952215));
        this.player.stop();
        this.player.prepare();
        this.player.setPlayWhenReady(true);
    }

    /** Still buffering after BUFFERING_TIMEOUT_MS: the URL counts as failed. */
    public void handleBufferingTimeout() {
        if (this.player != null) this.player.stop();
        setStatus(ERROR);
        String next = nextUrl();
        this.handler.post(new MultiTaskRunnable(this.playerListener, new String[]{next}, new Object[1], 9));
    }

    /** Recovery counters were reset (the network is back): start again from the primary. */
    public void onRecoveryReset() {
        if (!this.customSource) this.urlIndex = 0;
    }

    /** The region lookup finished: follow the region's list. */
    public void applyRegion() {
        if (this.customSource) return;
        String[] list = StreamUrls.forRegion(region);
        String[] other = StreamUrls.forRegion("EU".equals(region) ? "RU" : "EU");
        if (list.length > 0 && indexOf(list, StreamConfig.url) < 0
                && indexOf(other, StreamConfig.url) >= 0) {
            StreamConfig.url = list[0];
        }
        if (this.urlIndex >= list.length) this.urlIndex = 0;
    }

    public void startUpdates() {
        if (this.updatesStarted) return;
        this.updatesStarted = true;
        this.handler.post(this.updateRunnable);
    }

    /** Every UPDATE_PERIOD_MS: follow the sleep timer and keep the notification current. */
    public void runPeriodicUpdate() {
        if (this.isStopped) return;
        boolean sleep = new DataHolder(this, DataHolder.SLEEP).isSleepTimerEnabled();
        if (sleep != this.sleepTimerActive) {
            this.sleepTimerActive = sleep;
            this.notification.refreshNotification();
        }
        this.handler.postDelayed(this.updateRunnable, UPDATE_PERIOD_MS);
    }

    /**
     * Status text for the screens: kind 0 clears it (normal progress), 1 is a transient notice
     * (reconnecting), 2 an error.
     */
    public void showStatus(int kind, String message) {
        this.statusMessage = kind == 0 ? null : message;
        MainActivity.showStatusMessage(this.statusMessage);
    }

    // ---- player events ----

    public void onPlayerStateChanged() {
        ExoPlayer p = this.player;
        if (p == null) return;
        int state = p.getPlaybackState();
        if (p.isPlaying()) {
            setStatus(PLAYING);
        } else if (state == Player.STATE_BUFFERING && p.getPlayWhenReady()) {
            setStatus(LOADING);
        } else if (state == Player.STATE_ENDED && this.playRequested) {
            // A live stream that ends was cut off: start it again shortly.
            this.pendingRestartAt = SystemClock.elapsedRealtime() + RESTART_DELAY_MS;
            this.handler.removeCallbacks(this.restartRunnable);
            this.handler.postDelayed(this.restartRunnable, RESTART_DELAY_MS);
        } else if (!p.getPlayWhenReady() && state != Player.STATE_IDLE) {
            setStatus(PAUSED);
        }
    }

    /**
     * A failure within 12 minutes of every URL failing, when MultiTaskRunnable 9 does nothing (a
     * retry that failed too, say), shows the error and tries again later.
     */
    public void onPlaybackError(PlaybackException error) {
        cancelTimers();
        if (!isOnline()) this.connectionLost = true;
        setStatus(ERROR);
        if (this.playRequested && this.lastFailureAt > 0
                && SystemClock.elapsedRealtime() - this.lastFailureAt < 720000L) {
            handleMissingStream();
        }
    }

    /**
     * A new ICY title, "Artist - Title" (or just a title). Ads, jingles and station
     * announcements clear the current track instead of becoming one; a repeat of the current
     * track changes nothing.
     */
    public void onStreamTitle(String raw) {
        String text = raw == null ? "" : raw.trim();
        String newArtist = "";
        String newTitle = text;
        int dash = text.indexOf(" - ");
        if (dash > 0) {
            newArtist = text.substring(0, dash).trim();
            newTitle = text.substring(dash + 3).trim();
        }
        String[] extras = Flags.streamLabels == null ? new String[0] : Flags.streamLabels;
        if (ContentFilter.isAdTitle(text, extras) || ContentFilter.isAdTitle(newTitle, extras)) {
            newArtist = "";
            newTitle = "";
        }
        if (DataHolder.trackKey(newArtist, newTitle).equals(DataHolder.trackKey(this.artist, this.title))) {
            return;
        }
        this.artist = newArtist;
        this.title = newTitle;
        this.notification.artist = newArtist;
        this.notification.title = newTitle.isEmpty() ? getString(2131952210) : newTitle;
        this.notification.clearArtAndRefresh();
        this.mediaSession.setMetadata(new MediaMetadataCompat.Builder()
                .putString(MediaMetadataCompat.METADATA_KEY_ARTIST, newArtist)
                .putString(MediaMetadataCompat.METADATA_KEY_TITLE, newTitle)
                .build());
        MainActivity.updateNowPlaying(newArtist, newTitle);
        unnamed.ArtworkPipeline.onTrackChanged(newArtist, newTitle, this.notification);
    }

    // ---- internals ----

    public void setStatus(String status) {
        String old = this.playbackStatus;
        this.playbackStatus = status;
        if (PLAYING.equals(status) && !PLAYING.equals(old)) {
            cancelTimers();
            this.retryCount = 0;
            this.recoveryAttempts = 0;
            this.recoveryPending = false;
            this.connectionLost = false;
            this.handler.postDelayed(this.confirmStartRunnable, START_CONFIRM_MS);
            this.handler.postDelayed(this.titleCheckRunnable, Flags.titleGraceMillis);
            if (this.statusMessage != null) showStatus(0, null);
        }
        updateSessionState();
        NotificationController n = this.notification;
        if (n != null) {
            if (IDLE.equals(status)) {
                n.playbackStatus = status;
            } else if (!n.running && (PLAYING.equals(status) || LOADING.equals(status))) {
                if (n.title == null) n.title = getString(2131952210);
                n.startForegroundNotification(status);
            } else {
                n.playbackStatus = status;
                n.refreshNotification();
            }
        }
        if (!status.equals(old)) NowPlaying.notifyListeners();
    }

    private void updateSessionState() {
        int state;
        if (PLAYING.equals(this.playbackStatus)) state = PlaybackStateCompat.STATE_PLAYING;
        else if (LOADING.equals(this.playbackStatus)) state = PlaybackStateCompat.STATE_BUFFERING;
        else if (PAUSED.equals(this.playbackStatus)) state = PlaybackStateCompat.STATE_PAUSED;
        else if (ERROR.equals(this.playbackStatus)) state = PlaybackStateCompat.STATE_ERROR;
        else state = PlaybackStateCompat.STATE_STOPPED;
        this.mediaSession.setPlaybackState(new PlaybackStateCompat.Builder()
                .setActions(PlaybackStateCompat.ACTION_PLAY | PlaybackStateCompat.ACTION_PAUSE
                        | PlaybackStateCompat.ACTION_PLAY_PAUSE | PlaybackStateCompat.ACTION_STOP)
                .setState(state, PlaybackStateCompat.PLAYBACK_POSITION_UNKNOWN, 1f)
                .build());
        this.mediaSession.setActive(!IDLE.equals(this.playbackStatus));
    }

    private void ensurePlayer() {
        if (this.player != null) return;
        DefaultHttpDataSource.Factory http = new DefaultHttpDataSource.Factory()
                .setUserAgent("ClassicRadio/1.0")
                .setConnectTimeoutMs(8000)
                .setReadTimeoutMs(10000)
                .setAllowCrossProtocolRedirects(true);
        this.player = new ExoPlayer.Builder(this)
                .setMediaSourceFactory(new DefaultMediaSourceFactory(http))
                .setAudioAttributes(new AudioAttributes.Builder()
                        .setUsage(C.USAGE_MEDIA)
                        .setContentType(C.AUDIO_CONTENT_TYPE_MUSIC)
                        .build(), true)
                .setHandleAudioBecomingNoisy(true)
                .setWakeMode(C.WAKE_MODE_NETWORK)
                .build();
        this.player.addListener(this.playerListener);
        Equalizer.attach(this.player.getAudioSessionId());
    }

    private void releasePlayer() {
        if (this.player != null) {
            this.player.removeListener(this.playerListener);
            this.player.release();
            this.player = null;
            Equalizer.detach();
        }
    }

    private void cancelTimers() {
        this.handler.removeCallbacks(this.stallCheckRunnable);
        this.handler.removeCallbacks(this.bufferingTimeoutRunnable);
        this.handler.removeCallbacks(this.reconnectRunnable);
        this.handler.removeCallbacks(this.restartRunnable);
        this.handler.removeCallbacks(this.confirmStartRunnable);
        this.handler.removeCallbacks(this.titleCheckRunnable);
    }

    public boolean isOnline() {
        try {
            ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo info = cm.getActiveNetworkInfo();
            return info != null && info.isConnected();
        } catch (Exception e) {
            return true;
        }
    }

    static int indexOf(String[] list, String url) {
        if (url == null) return -1;
        for (int i = 0; i < list.length; i++) {
            if (url.equals(list[i])) return i;
        }
        return -1;
    }
}
