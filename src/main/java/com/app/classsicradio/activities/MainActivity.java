/*
 * Runs the app's main screen, which holds the player controls, a pager of up to five tab pages,
 * the now-playing and recent-track lists, a weekly program schedule, a five-band equalizer,
 * volume, sleep and record labels, and a weather and sun panel. Static fields carry state across
 * activity instances and to code that runs without an activity, reached through activeInstance.
 * onCreate builds every view and binds listeners, and onStart registers the model listeners and
 * starts throttled background fetches. onResume binds the radio service and posts the periodic
 * refresh tasks; onPause, onStop and onDestroy undo these steps in reverse. Which tabs are shown
 * is decided only by isTabEnabled, and tabOrder maps between tab IDs and pager positions.
 */
package com.app.classsicradio.activities;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.media.AudioManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.Settings;
import android.util.Log;
import android.util.TypedValue;
import android.view.ContextThemeWrapper;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.SwitchCompat;
import androidx.core.content.ContextCompat;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowCompat;
import androidx.core.view.WindowInsetsControllerCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.app.classicradio.R;
import com.app.classsicradio.application.MyApplication;
import com.app.classsicradio.services.RadioService;
import com.app.classsicradio.ui.MiniEqView;
import com.app.classsicradio.ui.PageDotsView;
import com.app.classsicradio.utils.SleepTimeReceiver;
import com.google.android.gms.tasks.Task;
import com.google.android.play.core.review.ReviewInfo;
import com.google.android.play.core.review.ReviewManager;
import com.google.android.play.core.review.ReviewManagerFactory;
import com.makeramen.roundedimageview.RoundedImageView;

import java.lang.ref.WeakReference;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Objects;
import java.util.TimeZone;

import unnamed.ActivityContentObserver;
import unnamed.ActivityListAdapter;
import unnamed.ActivityTask;
import unnamed.AdSettings;
import unnamed.AppHelpers;
import unnamed.ArtworkFadeEndAction;
import unnamed.AudioRecorder;
import unnamed.BackCallback;
import unnamed.BandChangeListener;
import unnamed.BannerAdLoader;
import unnamed.BaseActivity;
import unnamed.BoostSeekBarListener;
import unnamed.CheckedChangeHandler;
import unnamed.City;
import unnamed.ContextTask;
import unnamed.DataHolder;
import unnamed.DialogActionListener;
import unnamed.DialogClickHandler;
import unnamed.Equalizer;
import unnamed.EqualizerListener;
import unnamed.FetchTask;
import unnamed.Flags;
import unnamed.FontLoader;
import unnamed.Forecast;
import unnamed.ForecastCallback;
import unnamed.HitParadeView;
import unnamed.InsetsPaddingListener;
import unnamed.MainClickListener;
import unnamed.MultiTaskRunnable;
import unnamed.NowPlaying;
import unnamed.NowPlayingListener;
import unnamed.Objects2;
import unnamed.PagerListener;
import unnamed.PlaybackGuard;
import unnamed.PresetClickListener;
import unnamed.ProgramSlot;
import unnamed.RadioConnection;
import unnamed.RefreshTask;
import unnamed.Schedule;
import unnamed.ScheduleAdapter;
import unnamed.SeekBarHandler;
import unnamed.Show;
import unnamed.ShowSlot;
import unnamed.ShowsData;
import unnamed.ShowsPageController;
import unnamed.ShowsRepository;
import unnamed.StaticTask;
import unnamed.StreamConfig;
import unnamed.DayTabClickListener;
import unnamed.TaskResultListener;
import unnamed.Themes;
import unnamed.TrackEntry;
import unnamed.TrackListAdapter;
import unnamed.UiRegistry;
import unnamed.Unsupported;
import unnamed.VerticalSlider;
import unnamed.ViewTask;
import unnamed.WeatherLoader;

/**
 * The UI reads playback state from RadioConnection.service and track data from the NowPlaying
 * statics, so most update methods are safe to call repeatedly and only redraw what changed.
 */
public class MainActivity extends BaseActivity {

    /**
     * Tab ID shown third in tabOrder; isTabEnabled gates it with recentTabEnabled, and the second
     * tab label stands for it.
     */
    private static final int PAGE_INDEX_RECENT = 1;
    /**
     * Tab ID placed second in tabOrder; isTabEnabled shows it only when showsEnabled is set,
     * and its page is pageViews[4].
     */
    private static final int PAGE_INDEX_HITS = 4;
    /**
     * Length of the fade-out that hides the four artwork views before new images are applied.
     */
    private static final long ART_FADE_MS = 140L;
    /**
     * Added to SystemClock.elapsedRealtime() by extendKeepAlive, so each hold keeps the
     * PlaybackGuard busy for at least another 30 seconds.
     */
    private static final long KEEP_ALIVE_MS = 30000L;
    /**
     * Delay after a pause before resetTask runs, unless another toggle or extendKeepAlive removes
     * it first.
     */
    private static final long RESET_PRESSED_MS = 1500L;
    /**
     * Delay before the startup task that onCreate posts on a fresh launch only.
     */
    private static final long LOAD_SCHEDULE_DELAY_MS = 1000L;
    /**
     * Six hours, or 21,600,000 ms: the oldest cached forecast loadWeather will still show while a
     * new fetch runs.
     */
    private static final long WEATHER_REFRESH_MS = 6 * 60 * 60 * 1000L;
    /**
     * Delay before weatherRefreshTask first runs after onCreate.
     */
    private static final long WEATHER_REFRESH_DELAY_MS = 6000L;
    /**
     * Minimum gap, measured with elapsedRealtime, between schedule fetch attempts in onStart; 30
     * minutes is 1,800,000 ms.
     */
    private static final long SCHEDULE_REFRESH_MS = 30 * 60 * 1000L;
    /**
     * Minimum gap, measured with the wall clock, between shows refreshes started from onStart.
     */
    private static final long SHOWS_REFRESH_MS = 6 * 60 * 60 * 1000L;
    /**
     * Fixed opaque ARGB tint for the record icon when no recording runs; the active state uses a
     * theme colour.
     */
    private static final int RECORD_IDLE_TINT = 0xFFFF5A5A;

    /**
     * Static, so a loaded schedule outlives activity recreation; onStart fetches only while it is
     * null, and onCreate binds it straight away when it is set.
     */
    public static DataHolder currentSchedule;
    /**
     * A weak reference lets static code reach the live activity without keeping it in memory;
     * onDestroy clears it only if it still points at that same instance.
     */
    public static WeakReference activeInstance = new WeakReference<>(null);
    /**
     * When non-empty it replaces every computed status line in updateTimerLabels;
     * showStatusMessage sets it.
     */
    public static String statusOverride = null;
    /**
     * Wall-clock start of the current play session, or 0 when not known; updatePlaybackUi and
     * togglePlayback set and reset it.
     */
    public static long playStartTime = 0L;
    /**
     * Start time of the active recording; updateTimerLabels shows now minus this value while
     * recordingActive is true.
     */
    public static long recordStartTime = 0L;
    // Order in which the pages appear in the pager
    public static final int[] tabOrder = {0, PAGE_INDEX_HITS, PAGE_INDEX_RECENT, 2, 3};
    /**
     * elapsedRealtime of the last schedule fetch start; 0 means no fetch yet in this process.
     */
    public static long lastScheduleLoadTime = 0L;

    public ImageView playIcon;
    public ImageView recordIcon;
    public ImageView sleepIcon;
    public TextView statusText;
    public TextView liveBadgeText;
    public TextView sleepLabel;
    public TextView recordLabel;
    public TextView titleText;
    public TextView subtitleText;
    public ViewPager2 pager;
    /**
     * The five tab pages, inflated in onCreate with no parent; the findViewById override searches
     * them as well, so their views can be found before the pager attaches them.
     */
    public View[] pageViews;
    public TextView firstTabLabel;
    public TextView secondTabLabel;
    public TextView thirdTabLabel;
    public TextView fourthTabLabel;
    public TextView fifthTabLabel;
    public ShowsPageController showsPage;
    /**
     * Set in onCreate only when the layout has a fifth tab label and the shows repository is on
     * and has data; it gates tab 4 and the show-based status texts.
     */
    public boolean showsEnabled;
    public String currentShowId;
    public HorizontalScrollView tabScroll;
    public PageDotsView pageDots;
    /**
     * With the on-demand flag it starts false and updateNowPlayingViews turns it on once any
     * current or past track exists; without the flag it stays true.
     */
    public boolean recentTabEnabled = !Flags.recentTabOnDemand;
    public View miniPlayer;
    public ImageView miniPlayButton;
    public TextView miniTitle;
    public TextView miniSubtitle;
    public ImageView artworkView;
    public ImageView coverImage;
    public ImageView miniCover;
    public View dimmedOverlayView;
    public RoundedImageView logoImage;
    public TrackListAdapter trackListAdapter;
    public ScheduleAdapter scheduleAdapter;
    public ActivityListAdapter pagerAdapter;
    public TextView emptyText;
    public String themeName;
    public TextView timeZoneText;
    /**
     * Sleep-timer store; its data field is read as SharedPreferences holding the "sleepTime"
     * deadline and the "sleepTimeID" alarm request code.
     */
    public DataHolder sleepTimerStore;
    public LinearLayout weekdayRow;
    public RadioConnection radioConnection;
    /**
     * Gates tab 3; bindScheduleDays sets it from the schedule content or from the page 3 layout.
     */
    public boolean hasScheduleItems;
    public AudioRecorder recorder;
    /**
     * Day index into the schedule, 0 to 6, matching the order of the weekday buttons built in
     * bindScheduleDays.
     */
    public int selectedDay;
    public boolean recordingActive;
    public AdSettings adSettings;
    public View weatherPanel;
    public BannerAdLoader bannerLoader;
    public TextView frequencyText;
    public boolean refreshPending;
    public AlertDialog pendingDialog;
    public TextView forecastText;
    public AlertDialog exitDialog;
    public TextView cityText;
    public boolean restartPending;
    public WeatherLoader forecastLoader;
    public int savedTab;
    public ArrayList cities = new ArrayList<>();
    public long lastUpdateTime;
    /**
     * Index into cities; every weather and city lookup reads cities.get(cityIndex), so it must
     * stay in range after the list changes.
     */
    public int cityIndex;
    public View playButton;
    public Forecast forecast;
    public View loadingView;
    public ActivityListAdapter cityAdapter;
    public View liveBadge;
    /**
     * Always -1, so the weather code always uses the current clock and the timestamp guards in
     * loadWeather and onResume never block.
     */
    public final long fixedTimestamp = -1L;
    public View liveBadgeHint;
    /**
     * Posted in onResume only when the weather panel is active, and removed in onPause.
     */
    public final RefreshTask weatherPollTask = new RefreshTask(this, 0);
    /**
     * Posted on every onResume and removed in onPause; the remove before each post keeps a single
     * copy queued.
     */
    public final RefreshTask labelTickTask = new RefreshTask(this, 1);
    public ViewGroup recentList;
    public View recentHeader;
    /**
     * Signature of the compact recent rows last drawn; the rows are rebuilt only when a new
     * signature differs from it.
     */
    public String lastRecentKey = null;
    public View showTimesBlock;
    public TextView showTitleText;
    public TextView showTimeText;
    public View overlayView;
    /**
     * Key, bitmap and logo last applied to the artwork views; updateNowPlayingViews compares
     * against them by value for the key and by identity for the bitmaps.
     */
    public String lastArtworkKey;
    public Bitmap lastBitmap;
    public Bitmap lastLogo;
    /**
     * Track list last handed to trackListAdapter, kept so that a field-by-field comparison can
     * skip needless rebinds.
     */
    public ArrayList lastTrackList = new ArrayList<>();
    public boolean hasNowPlayingItem;
    /**
     * Incremented on every artwork change and passed to the fade end action, so the most recent
     * change always holds the highest value.
     */
    public int animationToken;
    /**
     * Placeholder bitmaps keyed by pixel size; entries are never removed while the activity lives.
     */
    public final HashMap bitmapCache = new HashMap<>();
    /**
     * Posted 1.5 s after a pause by togglePlayback; extendKeepAlive and each new toggle remove it
     * first.
     */
    public final ActivityTask resetTask = new ActivityTask(this, 4);
    public SeekBar volumeSeekBar;
    public AudioManager audioManager;
    /**
     * Watches all of Settings.System on the main looper between onStart and onStop.
     */
    public final ActivityContentObserver settingsObserver =
            new ActivityContentObserver(this, new Handler(Looper.getMainLooper()));
    public SwitchCompat eqSwitch;
    public VerticalSlider[] eqSliders;
    public TextView[] eqValueLabels;
    public TextView[] eqPresetButtons;
    public TextView eqStatusText;
    public TextView eqPercentText;
    public SeekBar preampSeekBar;
    /**
     * True only while updateEqualizerUi copies model values into the widgets.
     */
    public boolean updatingEqUi;
    /**
     * Added to Equalizer.listeners in onStart and removed in onStop, so equalizer updates reach
     * the screen only while it is started.
     */
    public final EqualizerListener equalizerListener = new EqualizerListener(this);
    /**
     * Main-thread handler for delayed tasks; onDestroy clears every callback and message it still
     * holds.
     */
    public final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Registered in NowPlaying.listeners while started, in the same way as equalizerListener.
     */
    public final NowPlayingListener playbackListener = new NowPlayingListener(this);
    /**
     * Posted with a 6-second delay in onCreate when the weather panel exists.
     */
    public final ActivityTask weatherRefreshTask = new ActivityTask(this, 1);

    /**
     * Walks the whole view tree depth first and passes the flag to every MiniEqView it meets,
     * including ones nested inside other MiniEqViews.
     */
    public static void setPlayingRecursive(View view, boolean playing) {
        if (view instanceof MiniEqView) {
            ((MiniEqView) view).setPlaying(playing);
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                setPlayingRecursive(group.getChildAt(i), playing);
            }
        }
    }

    /**
     * Can be called from any thread: it stores the text at once and posts StaticTask(1) to the
     * main looper for the UI work.
     */
    public static void showStatusMessage(String message) {
        statusOverride = message;
        new Handler(Looper.getMainLooper()).post(new StaticTask(1));
    }

    /**
     * Does nothing unless the service reports itself running; it calls the bound instance directly
     * when one exists, otherwise it sends a stop-action intent, and any failure is only logged.
     */
    public static void stopRadioService(Context context) {
        if (!RadioService.running) return;
        RadioService service = RadioConnection.service;
        try {
            if (service != null) {
                service.stopPlayback();
                return;
            }
            Intent stop = new Intent(context, RadioService.class);
            stop.setAction(".ACTION_STOP");
            context.startService(stop);
        } catch (Exception e) {
            Log.w("MainActivity", "stopRadioService failed", e);
        }
    }

    /**
     * Normalises incoming metadata, drops known generic texts, and updates the shared NowPlaying
     * state only when the track really changes, adding new tracks to history and then notifying
     * listeners.
     */
    public static void updateNowPlaying(String artist, String title) {
        // Null and whitespace-only input both turn into "", so all later checks only need isEmpty.
        String newArtist = artist == null ? "" : artist.trim();
        String newTitle = title == null ? "" : title.trim();
        Context context = MyApplication.appContext;
        MainActivity activity = (MainActivity) activeInstance.get();
        if (activity != null) {
            // Prefers the live activity as the context for string lookups; if neither it nor the
            // application context exists, no filtering runs and the texts are used as given.
            context = activity;
        }
        if (context != null) {
            // Placeholder texts are never stored as real track data
            String noTitle = context.getString(2131952210);
            String errorTitle = context.getString(2131951652);
            if (newArtist.equals(context.getString(2131952266))) newArtist = "";
            if (newTitle.equals(context.getString(2131952268))) newTitle = "";
            // This particular artist text empties both fields, so the code below takes the clear
            // branch.
            if (newArtist.equals(context.getString(2131951827))) {
                newArtist = "";
                newTitle = "";
            }
            if (newArtist.equals(noTitle) || newArtist.equals(errorTitle)) newArtist = "";
            if (newTitle.equals(noTitle) || newTitle.equals(errorTitle)) newTitle = "";
        }
        // Labelled block: break skips the notify call when the state already matches the input.
        update:
        {
            if (newTitle.isEmpty()) {
                // Check and clear happen under the class lock, so no reader sees fields from two
                // different tracks.
                synchronized (NowPlaying.class) {
                    // Already empty: clearing again and notifying would only cause a redundant
                    // redraw.
                    if (NowPlaying.title.isEmpty() && NowPlaying.artist.isEmpty()
                            && NowPlaying.artworkSource == null && NowPlaying.logo == null) {
                        break update;
                    }
                    NowPlaying.artist = "";
                    NowPlaying.title = "";
                    NowPlaying.artworkSource = null;
                    NowPlaying.artworkKey = null;
                    NowPlaying.logo = null;
                    NowPlaying.logoKey = null;
                }
                // Listeners are notified after the lock is released, so a listener that reads
                // NowPlaying cannot deadlock here.
                NowPlaying.notifyListeners();
            } else {
                DataHolder history;
                synchronized (NowPlaying.class) {
                    // Repeated metadata for the same track, compared by trackKey, is ignored; with
                    // no current title every non-empty input counts as new.
                    if (!NowPlaying.title.isEmpty() && DataHolder.trackKey(newArtist, newTitle)
                            .equals(DataHolder.trackKey(NowPlaying.artist, NowPlaying.title))) {
                        break update;
                    }
                    NowPlaying.artist = newArtist;
                    NowPlaying.title = newTitle;
                    // Artwork and logo of the previous track are dropped so they are never shown
                    // next to the new title.
                    NowPlaying.artworkSource = null;
                    NowPlaying.artworkKey = null;
                    NowPlaying.logo = null;
                    NowPlaying.logoKey = null;
                    // The history reference is taken inside the lock and used after it, under the
                    // history object's own lock.
                    history = NowPlaying.history;
                }
                if (history != null) {
                    long now = System.currentTimeMillis();
                    synchronized (history) {
                        if (!newTitle.trim().isEmpty()) {
                            // Entries carry the arrival time in wall-clock milliseconds; the two
                            // null fields are filled elsewhere, if at all.
                            history.addHistoryEntry(new TrackEntry(newArtist, newTitle, null, null, now));
                        }
                    }
                }
                NowPlaying.notifyListeners();
            }
        }
    }

    /**
     * False whenever no service instance is bound.
     */
    public static boolean isLoading() {
        RadioService service = RadioConnection.service;
        return service != null && RadioService.LOADING.equals(service.playbackStatus);
    }

    public static boolean isPlaying() {
        RadioService service = RadioConnection.service;
        return service != null && service.isPlaying();
    }

    /**
     * Formats elapsed time with Locale.ROOT digits and adds hours only when needed: 3,725,000 ms
     * gives 3725 s, so "1:02:05"; 65,000 ms gives "1:05"; negative input gives "0:00".
     */
    public static String formatDuration(long millis) {
        long totalSeconds = Math.max(0L, millis / 1000L);
        long hours = totalSeconds / 3600L;
        long minutes = totalSeconds % 3600L / 60L;
        long seconds = totalSeconds % 60L;
        if (hours > 0L) return String.format(Locale.ROOT, "%d:%02d:%02d", hours, minutes, seconds);
        return String.format(Locale.ROOT, "%d:%02d", minutes, seconds);
    }

    /**
     * Converts a tab ID to its pager position by counting the enabled tabs before it in tabOrder;
     * for example, with tab 1 disabled, tab 2 sits after 0 and 4 and so gets position 2. A
     * disabled tab gives -1.
     */
    public final int getVisibleTabIndex(int tabId) {
        if (!isTabEnabled(tabId)) return -1;
        int index = 0;
        for (int id : tabOrder) {
            if (id == tabId) return index;
            if (isTabEnabled(id)) index++;
        }
        return -1;
    }

    /**
     * Re-applies tab visibility after a flag change and moves the pager back to the same tab ID,
     * or to a fallback when that tab has just been hidden.
     */
    public final void refreshTabs(int previousTabId) {
        secondTabLabel.setVisibility(recentTabEnabled ? View.VISIBLE : View.GONE);
        fourthTabLabel.setVisibility(hasScheduleItems ? View.VISIBLE : View.GONE);
        if (fifthTabLabel != null)
            fifthTabLabel.setVisibility(showsEnabled ? View.VISIBLE : View.GONE);
        // The dots and the adapter must be updated before setCurrentItem, or the pager could be
        // moved to a position outside its new item count.
        pageDots.setCount(countVisibleTabs());
        pagerAdapter.notifyDataSetChanged();
        // A hidden schedule tab (3) falls back to tab 2 and any other hidden tab falls back to 0;
        // tabs 0 and 2 are always enabled, so target always maps to a real position.
        int target = isTabEnabled(previousTabId) ? previousTabId
                : previousTabId == 3 ? 2 : 0;
        int visibleIndex = getVisibleTabIndex(target);
        // Moves without animation, so a tab change the user did not ask for does not scroll across
        // the pages.
        pager.setCurrentItem(visibleIndex, false);
        selectTab(visibleIndex);
    }

    /**
     * Redraws the play controls, the loading spinner, every mini equalizer and the station colours
     * from the service state, then refreshes the timer labels.
     */
    public final void updatePlaybackUi() {
        boolean playing = isPlaying();
        // The session clock starts the first time playback is seen; a loading phase keeps the old
        // value, so a rebuffer does not restart the elapsed time.
        if (playing && playStartTime == 0L) playStartTime = System.currentTimeMillis();
        if (!playing && !isLoading()) playStartTime = 0L;

        boolean loading = isLoading();

        if (playIcon != null) {
            // The same icon is used for loading and playing, so the button offers a stop or pause
            // action while a stream is starting.
            int icon = !playing && !loading ? 2131230972 : 2131230969;
            playIcon.setImageResource(icon);
            if (miniPlayButton != null) miniPlayButton.setImageResource(icon);
            playButton.setContentDescription(getString(playing ? 2131951843 : 2131951842));

            if (loadingView != null) loadingView.setVisibility(loading ? View.VISIBLE : View.INVISIBLE);

            // The bottom bar and every page are walked, because pages are kept outside the window
            // while off screen and would otherwise keep an old animation state.
            setPlayingRecursive(findViewById(2131362155), playing);
            for (View page : pageViews) setPlayingRecursive(page, playing);

            if (liveBadge != null) {
                liveBadge.setBackgroundResource(playing ? 2131230991 : 2131230992);
                liveBadgeText.setTextColor(getThemeColor(playing ? R.attr.radioPlaying : R.attr.radioTextSecondary));
                liveBadgeHint.setVisibility(playing ? View.GONE : View.VISIBLE);
                liveBadgeHint.setBackgroundTintList(ColorStateList.valueOf(getThemeColor(R.attr.radioTextSecondary)));
            }
        }

        updateTimerLabels();
    }

    /**
     * Copies the Equalizer model into the switch, preset buttons, band sliders, preamp bar and
     * status line, with each field read under the Equalizer class lock.
     */
    public final void updateEqualizerUi() {
        if (eqSwitch == null) return;
        updatingEqUi = true;

        boolean enabled;
        synchronized (Equalizer.class) {
            enabled = Equalizer.enabled;
        }
        int status;
        synchronized (Equalizer.class) {
            status = Equalizer.status;
        }
        // Status 2 means the device has no usable equalizer
        boolean unavailable = status == 2;

        // When unavailable, the switch is shown off and cannot be used, even if the stored enabled
        // flag is true.
        eqSwitch.setChecked(enabled && !unavailable);
        eqSwitch.setEnabled(!unavailable);

        int preset;
        synchronized (Equalizer.class) {
            preset = Equalizer.preset;
        }

        // Preset buttons are matched to the model by array position, so their order must follow
        // the order of Equalizer.preset values.
        for (int i = 0; i < eqPresetButtons.length; i++) {
            eqPresetButtons[i].setSelected(i == preset);
            eqPresetButtons[i].setTextColor(getThemeColor(i == preset ? R.attr.radioOnAccent : R.attr.radioTextPrimary));
            eqPresetButtons[i].setEnabled(!unavailable);
            eqPresetButtons[i].setAlpha(enabled && !unavailable ? 1f : 0.55f);
        }

        boolean controlEnabled = enabled && !unavailable;
        for (int i = 0; i < Equalizer.BANDS; i++) {
            float gain;
            synchronized (Equalizer.class) {
                gain = Equalizer.gains[i];
            }
            // Sliders take gain divided by 12: a gain of 6 becomes 0.5 and -12 becomes -1; the
            // label shows the signed whole number, for example "+6".
            eqSliders[i].setValue(gain / 12.0F);
            eqSliders[i].setEnabled(controlEnabled);
            eqValueLabels[i].setText(String.format(
                    Locale.getDefault(),
                    "%+.0f",
                    gain));
            eqValueLabels[i].setAlpha(controlEnabled ? 1f : 0.5f);
        }

        int preamp;
        synchronized (Equalizer.class) {
            preamp = Equalizer.preamp;
        }
        boolean preampAllowed;
        if (!unavailable) {
            synchronized (Equalizer.class) {
                preampAllowed = Equalizer.preampAvailable;
            }
        } else {
            preampAllowed = false;
        }
        // Progress is written only when it differs, which avoids redundant updates and change
        // callbacks.
        if (preampSeekBar.getProgress() != preamp) preampSeekBar.setProgress(preamp);
        preampSeekBar.setEnabled(controlEnabled && preampAllowed);
        preampSeekBar.setAlpha(!controlEnabled || !preampAllowed ? 0.45f : 1f);
        eqPercentText.setText(preamp + "%");

        // Status text priority: no equalizer at all; then status 1 without preamp support; then
        // switched off; then status 1; then any other state.
        if (unavailable) {
            eqStatusText.setText(2131951801);
        } else {
            boolean available;
            synchronized (Equalizer.class) {
                available = Equalizer.preampAvailable;
            }
            if (!available && status == 1) {
                eqStatusText.setText(2131951788);
            } else if (!enabled) {
                eqStatusText.setText(2131951796);
            } else if (status == 1) {
                eqStatusText.setText(2131951797);
            } else {
                eqStatusText.setText(2131951798);
            }
        }

        updatingEqUi = false;
    }

    /**
     * Binds title, subtitle, artwork, the track list, the compact recent rows and the schedule
     * highlight from NowPlaying, redrawing each part only when its inputs changed.
     */
    public final void updateNowPlayingViews() {
        if (titleText == null) return;

        boolean hasTrack = NowPlaying.hasTrack();
        String artist;
        synchronized (NowPlaying.class) {
            artist = NowPlaying.artist;
        }
        String title;
        if (hasTrack) {
            synchronized (NowPlaying.class) {
                title = NowPlaying.title;
            }
        } else {
            // With no track the title falls back to a fixed string resource, and the subtitle
            // falls back to getStatusText.
            title = getString(2131952210);
        }
        String subtitle;
        if (hasTrack && !artist.isEmpty()) subtitle = artist;
        else subtitle = getStatusText(hasTrack);

        titleText.setText(title);
        subtitleText.setText(subtitle);
        updateShowTimes();
        miniTitle.setText(title);
        miniSubtitle.setText(subtitle);

        // Empty when no track plays, so every "no track" state has the same key and needs no fade
        // between them.
        String artworkKey = hasTrack ? DataHolder.trackKey(artist, title) : "";

        String showId;
        // The show ID is recorded so updateTimerLabels can notice when the current show changes
        // and trigger a full refresh.
        if (!hasTrack && showsEnabled) {
            Show show = ShowsRepository.currentShow(ShowsRepository.load(this), System.currentTimeMillis());
            showId = show == null ? "" : show.id;
        } else {
            showId = "";
        }

        Bitmap bitmap = NowPlaying.getArtwork();
        Bitmap logo;
        synchronized (NowPlaying.class) {
            logo = NowPlaying.logo;
        }
        // A show image is used only when there is no track art, no logo, no track and schedules
        // are enabled.
        if (bitmap == null && logo == null && !hasTrack && showsEnabled) {
            Show show = ShowsRepository.currentShow(ShowsRepository.load(this), System.currentTimeMillis());
            bitmap = show == null ? null : ShowsRepository.showImage(this, show);
        }
        currentShowId = showId;

        boolean sameKey = artworkKey.equals(lastArtworkKey);
        // Bitmaps are compared by reference, so a new Bitmap object with the same pixels still
        // counts as a change.
        boolean artChanged = !(sameKey && bitmap == lastBitmap && logo == lastLogo);

        if (artChanged) {
            // Only a real key change on an attached cover fades; the first bind, a bitmap-only
            // change or a detached view apply at once.
            boolean animate = lastArtworkKey != null && !sameKey && coverImage.isAttachedToWindow();
            lastArtworkKey = artworkKey;
            lastBitmap = bitmap;
            lastLogo = logo;

            MultiTaskRunnable applyImage = new MultiTaskRunnable(this, bitmap, logo, 6);
            View[] images = {coverImage, artworkView, logoImage, miniCover};
            final int token = ++animationToken;

            // Immediate path: running animations are cancelled and alpha is restored first, so an
            // older fade cannot leave views hidden.
            if (!animate) {
                for (View v : images) {
                    v.animate().cancel();
                    v.setAlpha(1f);
                }
                applyImage.run();
            } else {
                for (View v : images) v.animate().cancel();
                // Only the cover's animation carries the end action; the others fade in parallel
                // over the same time, so one callback can apply the images and restore all four
                // views.
                coverImage.animate().alpha(0f).setDuration(ART_FADE_MS)
                        .withEndAction(new ArtworkFadeEndAction(this, token, applyImage, images)).start();
                for (View v : images) {
                    if (v != coverImage) v.animate().alpha(0f).setDuration(ART_FADE_MS).start();
                }
            }
        }

        List recent = NowPlaying.getHistory();
        TrackEntry current = NowPlaying.getCurrentEntry();

        // The current entry, when present, is the first row, followed by the history.
        ArrayList newList = new ArrayList<>(recent.size() + 1);
        if (current != null) newList.add(current);
        newList.addAll(recent);

        boolean listChanged = newList.size() != lastTrackList.size();
        // Rows are compared by key, time, artwork URL and album; a change in any of them rebinds
        // the whole adapter.
        for (int i = 0; !listChanged && i < newList.size(); i++) {
            TrackEntry newTrack = (TrackEntry) newList.get(i);
            TrackEntry oldTrack = (TrackEntry) lastTrackList.get(i);
            listChanged = !newTrack.key().equals(oldTrack.key()) || newTrack.time != oldTrack.time
                    || !Objects.equals(newTrack.artworkUrl, oldTrack.artworkUrl)
                    || !Objects.equals(newTrack.album, oldTrack.album);
        }

        if (listChanged) {
            lastTrackList = newList;
        }

        boolean hasCurrent = current != null;
        // An artwork change also rebinds, because the first row shows the current art.
        if (listChanged || hasNowPlayingItem != hasCurrent || artChanged) {
            hasNowPlayingItem = hasCurrent;
            TrackListAdapter adapter = trackListAdapter;
            adapter.items = newList;
            adapter.hasCurrent = hasCurrent;
            adapter.notifyDataSetChanged();
        }
        emptyText.setVisibility(newList.isEmpty() ? View.VISIBLE : View.GONE);

        // Builds up to N compact recent rows, where N is an integer resource; the signature has
        // the form "N|" followed by key, time and ";" for each row, so a change in N alone also
        // rebuilds the rows.
        if (recentList != null) {
            int visibleCount = getResources().getInteger(2131427330);
            StringBuilder recentKey = new StringBuilder();
            recentKey.append(visibleCount).append('|');
            // Example: N of 3 with 5 history entries shows 3 rows; N of 3 with no history shows
            // one filler row.
            int count = Math.min(visibleCount, recent.size());
            for (int i = 0; i < count; i++) {
                recentKey.append(((TrackEntry) recent.get(i)).key())
                        .append(((TrackEntry) recent.get(i)).time).append(';');
            }
            if (!recentKey.toString().equals(lastRecentKey)) {
                lastRecentKey = recentKey.toString();
                if (recentHeader != null) {
                    recentHeader.setVisibility(visibleCount > 0 ? View.VISIBLE : View.GONE);
                }
                recentList.removeAllViews();
                if (visibleCount > 0) {
                    DateFormat df = new SimpleDateFormat("HH:mm", Locale.getDefault());
                    LayoutInflater inflater = LayoutInflater.from(this);
                    for (int i = 0; i < count; i++) {
                        TrackEntry t = (TrackEntry) recent.get(i);
                        View row = inflater.inflate(2131558462, recentList, false);
                        TextView titleView = (TextView) row.findViewById(2131362374);
                        String trackTitle = t.title;
                        long trackTime = t.time;
                        titleView.setText(trackTitle);
                        ((TextView) row.findViewById(2131362372)).setText(t.artist);
                        ((TextView) row.findViewById(2131362373)).setText(trackTime > 0L
                                ? df.format(new Date(trackTime)) : "");
                        recentList.addView(row);
                    }
                    // Filler row with the artist line hidden, so the section is not empty when N
                    // is positive.
                    if (count == 0) {
                        View empty = inflater.inflate(2131558462, recentList, false);
                        ((TextView) empty.findViewById(2131362374)).setText(2131951650);
                        empty.findViewById(2131362372).setVisibility(View.GONE);
                        recentList.addView(empty);
                    }
                }
            }
        }

        // With on-demand tabs, the recent tab follows whether any current or past track exists,
        // and refreshTabs keeps the user on the same tab ID.
        if (Flags.recentTabOnDemand && pager != null) {
            boolean want = NowPlaying.getCurrentEntry() != null || !NowPlaying.getHistory().isEmpty();
            if (want != recentTabEnabled) {
                // The tab ID is read before the flag changes, because the position-to-ID mapping
                // depends on that flag.
                int oldTab = pager != null ? getTabIdAt(pager.getCurrentItem()) : 0;
                recentTabEnabled = want;
                refreshTabs(oldTab);
            }
        }

        DataHolder schedule = currentSchedule;
        // Only today's schedule is re-rendered here, so the highlighted program follows the clock.
        if (hasScheduleItems && schedule != null && scheduleAdapter != null
                && selectedDay == schedule.dayIndexAt(System.currentTimeMillis())) {
            updateScheduleList(schedule, selectedDay);
        }
    }

    /**
     * Called on each playback update and from the periodic task; it updates the status line, show
     * detection, show times, the subtitle, and the sleep and record labels.
     */
    public final void updateTimerLabels() {
        if (statusText == null) return;

        long now = System.currentTimeMillis();
        boolean playing = isPlaying();

        String text;
        // Priority: override text, then loading, then playing with elapsed time, then the idle
        // text; playing without a known start time also shows the idle text.
        if (statusOverride != null && !statusOverride.isEmpty()) {
            text = statusOverride;
        } else if (isLoading()) {
            text = getString(2131951850);
        } else if (playing) {
            if (playStartTime > 0L) {
                text = getString(2131951877, formatDuration(now - playStartTime));
            } else {
                text = getString(2131951851);
            }
        } else {
            text = getString(2131951851);
        }
        statusText.setText(text);

        // Compares the stored show ID with the current show and forces a full redraw when a new
        // show starts while no track plays.
        if (showsEnabled && !NowPlaying.hasTrack()) {
            Show show = ShowsRepository.currentShow(ShowsRepository.load(this), System.currentTimeMillis());
            if (!Objects.equals(currentShowId, show == null ? "" : show.id)) {
                updateNowPlayingViews();
                if (showsPage != null) showsPage.refresh();
            }
        }

        if (showTimesBlock != null) updateShowTimes();

        // Keeps the subtitle in step with schedule text that changes over time, writing it only
        // when the text differs.
        if (subtitleText != null && !NowPlaying.hasTrack() && !Flags.scheduleText.isEmpty()) {
            String label = getStatusText(false);
            if (!label.contentEquals(subtitleText.getText())) {
                subtitleText.setText(label);
                miniSubtitle.setText(label);
            }
        }

        SharedPreferences sleepPrefs = (SharedPreferences) sleepTimerStore.data;
        // A sleep timer counts only if it is enabled and its deadline is still ahead: a deadline
        // now plus 90,000 ms shows "1:30".
        boolean sleepRemaining = sleepTimerStore.isSleepTimerEnabled() && sleepPrefs.getLong("sleepTime", 0L) > now;
        String sleepText = sleepRemaining ? formatDuration(sleepPrefs.getLong("sleepTime", 0L) - now) : null;
        if (sleepLabel != null) {
            sleepLabel.setText(sleepRemaining
                    ? getString(2131952248) + "\n" + getString(2131952249, sleepText)
                    : getString(2131952248));
        }
        if (sleepIcon != null) {
            sleepIcon.setImageTintList(ColorStateList.valueOf(
                    getThemeColor(sleepRemaining ? R.attr.radioAccent : R.attr.radioTextPrimary)));
        }
        boolean recordingOn = recordingActive;
        String recordText = null;
        // Elapsed recording time is measured from recordStartTime with the wall clock.
        if (recordingOn) recordText = formatDuration(now - recordStartTime);
        if (recordLabel != null) {
            recordLabel.setText(recordingOn
                    ? getString(2131952245) + "\n" + getString(2131952247, recordText)
                    : getString(2131952245));
        }
        if (recordIcon != null) {
            recordIcon.setImageResource(recordingOn ? 2131230977 : 2131230976);
        }
        if (recordIcon != null) {
            recordIcon.setImageTintList(ColorStateList.valueOf(
                    recordingOn ? getThemeColor(R.attr.radioAccent) : RECORD_IDLE_TINT));
        }
    }

    /**
     * Reads the music stream volume and moves the bar only on a difference, so calling it after
     * system volume changes is cheap.
     */
    public final void syncVolumeSeekBar() {
        if (volumeSeekBar == null || audioManager == null) return;
        int vol = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
        if (volumeSeekBar.getProgress() != vol) volumeSeekBar.setProgress(vol);
    }

    /**
     * Uses a fresh cached forecast when one exists; otherwise it shows a forecast up to six hours
     * old and starts at most one fetch per city key.
     */
    public final void loadWeather() {
        if (weatherPanel == null || !Flags.weatherEnabled) return;
        if (fixedTimestamp >= 0L) return;

        // The index is captured so results are applied only if the user has not switched city
        // meanwhile.
        int currentIndex = cityIndex;
        WeatherLoader loader = forecastLoader;
        City city = (City) cities.get(currentIndex);
        long now = System.currentTimeMillis();

        ForecastCallback listener = new ForecastCallback(this, currentIndex, 0);
        // Fresh cache hit: no network work at all.
        Forecast cached = loader.cached(city, Flags.weatherCacheMs, now);
        if (cached != null) {
            if (currentIndex == cityIndex) {
                forecast = cached;
                updateSunTimes();
            }
            return;
        }
        Forecast stale = loader.cached(city, WEATHER_REFRESH_MS, now);
        if (stale != null && currentIndex == cityIndex) {
            forecast = stale;
            updateSunTimes();
        }
        String key = WeatherLoader.keyFor(city);
        // pendingKey blocks a second fetch for the same city while one is already queued; a
        // different city replaces it.
        if (!key.equals(loader.pendingKey)) {
            loader.pendingKey = key;
            WeatherLoader.executor.execute(new FetchTask(loader, city, key, listener, 3));
        }
    }

    /**
     * Highlights the label whose index equals the tab ID at that position, hides the mini player on
     * tab 0, resets the page dots and scrolls the strip so the active label is visible.
     */
    public final void selectTab(int position) {
        int selectedTab = getTabIdAt(position);
        TextView[] tabs = {firstTabLabel, secondTabLabel, thirdTabLabel, fourthTabLabel, fifthTabLabel};
        for (int i = 0; i < 5; i++) {
            if (tabs[i] == null) continue;
            tabs[i].setSelected(selectedTab == i);
            tabs[i].setTextColor(getThemeColor(selectedTab == i
                    ? (findViewById(2131362407) != null ? R.attr.radioTextPrimary : R.attr.radioOnAccent)
                    : R.attr.radioTextSecondary));
        }
        miniPlayer.setVisibility(selectedTab == 0 ? View.GONE : View.VISIBLE);
        PageDotsView dots = pageDots;
        dots.position = position;
        dots.offset = 0f;
        dots.invalidate();
        // The label array is indexed by tab ID 0 to 4; a missing fifth label falls back to the
        // first one.
        TextView activeLabel = tabs[Math.min(selectedTab, 4)] != null
                ? tabs[Math.min(selectedTab, 4)]
                : firstTabLabel;
        // Posted so the scroll runs after layout, when the label has its final position.
        tabScroll.post(new ViewTask(this, activeLabel, 15));
    }

    public final void setBannerVisible(boolean visible) {
        int vis = visible ? View.VISIBLE : View.GONE;
        View top = findViewById(2131361877);
        View bottom = findViewById(2131361878);

        if (top != null) top.setVisibility(vis);
        if (bottom != null) bottom.setVisibility(vis);
    }

    /**
     * Decides whether the schedule tab is shown, then builds the seven weekday buttons, selects
     * today and binds today's programs with a time-zone hint.
     */
    public final void bindScheduleDays(DataHolder schedule) {
        View[] pages = pageViews;
        // If page 3 already contains the view looked up by that ID, the tab counts as populated
        // without schedule data and no weekday strip is built.
        boolean pageReady = pages != null && pages.length > 3
                && pages[3].findViewById(2131362066) != null;
        int selectedTabId = pager == null ? 0 : getTabIdAt(pager.getCurrentItem());
        boolean hasItems = pageReady;
        // A schedule counts as populated when at least one of its day lists is non-empty.
        if (!hasItems && schedule != null) {
            ArrayList days = (ArrayList) schedule.data;
            for (int i = 0; i < days.size(); i++) {
                if (!((List) days.get(i)).isEmpty()) {
                    hasItems = true;
                    break;
                }
            }
        }

        hasScheduleItems = hasItems;
        refreshTabs(selectedTabId);

        // Past this point schedule is non-null, because hasScheduleItems can only be true here
        // when a day list was found.
        if (pageReady || !hasScheduleItems) return;

        int today = schedule.dayIndexAt(System.currentTimeMillis());
        TimeZone tz = (TimeZone) schedule.extra;
        selectedDay = today;
        weekdayRow.removeAllViews();

        // Day labels in schedule day order; index i must match schedule.dayIndexAt and
        // selectedDay.
        int[] days = {2131951723, 2131951727, 2131951728, 2131951726, 2131951721, 2131951724, 2131951725};

        float density = getResources().getDisplayMetrics().density;
        for (int i = 0; i < 7; i++) {
            TextView tv = new TextView(this);
            tv.setText(days[i]);
            // Width 0 with weight 1 below makes the seven buttons equal width.
            tv.setGravity(Gravity.CENTER);
            tv.setTextSize(12.5f);
            tv.setTypeface(FontLoader.load(this, 2131296264));
            tv.setBackgroundResource(2131230894);
            tv.setSelected(i == selectedDay);
            tv.setTextColor(getThemeColor(i == selectedDay ? R.attr.radioOnAccent : R.attr.radioTextPrimary));
            int pad = (int) (9.0F * density);
            tv.setPadding(0, pad, 0, pad);
            // Only today's button gets a content description.
            if (i == today) tv.setContentDescription(getString(days[i]));
            ViewGroup.MarginLayoutParams params = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1.0F);
            params.setMarginEnd(i < 6 ? (int) (5.0F * density) : 0);
            tv.setLayoutParams(params);
            tv.setOnClickListener(new DayTabClickListener(this, i, schedule));
            weekdayRow.addView(tv);
        }
        updateScheduleList(schedule, selectedDay);
        String zone = tz.getID();
        // Offsets are compared at this moment, so zones with different IDs but the same current
        // offset hide the hint.
        boolean sameOffset = tz.getOffset(System.currentTimeMillis())
                == TimeZone.getDefault().getOffset(System.currentTimeMillis());
        // The zone hint is only shown when the schedule's zone differs from the device's
        timeZoneText.setVisibility(sameOffset ? View.GONE : View.VISIBLE);
        timeZoneText.setText(getString(2131952164, zone));
    }

    /**
     * Skips ads until the stored "disabled_until" time has passed; otherwise creates and loads the
     * banner, and any failure leaves the area without an ad.
     */
    public final void initBanner() {
        adSettings = new AdSettings(this);
        long until = adSettings.prefs.getLong(AdSettings.KEY_DISABLED_UNTIL, 0L);
        if (System.currentTimeMillis() < until) {
            setBannerVisible(false);
            return;
        }

        LinearLayout layout = (LinearLayout) findViewById(2131361878);

        try {
            bannerLoader = new BannerAdLoader(layout, this);
            bannerLoader.createBannerView();
        } catch (Exception e) {
        }
    }

    /**
     * Extends the playback hold first, then shows the confirm dialog unless one is already
     * visible.
     */
    public final void showExitDialog() {
        extendKeepAlive(true);
        if (exitDialog != null && exitDialog.isShowing()) return;

        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(2131951831);
        builder.setMessage(2131951828);
        builder.setPositiveButton(2131951829, new DialogActionListener(this, 0));
        builder.setNegativeButton(2131951830, new DialogActionListener(this, 1));
        exitDialog = builder.show();
    }

    /**
     * Binds the given day's programs and, when that day is today, marks the program whose [start,
     * end) minute range holds the current time in the schedule's own zone.
     */
    public final void updateScheduleList(DataHolder schedule, int day) {
        long now = System.currentTimeMillis();
        int todayIdx = schedule.dayIndexAt(now);
        boolean isToday = day == todayIdx;
        ScheduleAdapter adapter = scheduleAdapter;
        ArrayList programs = schedule.programsForDay(day);
        Schedule current = null;
        if (isToday) {
            Calendar cal = Calendar.getInstance((TimeZone) schedule.extra);
            cal.setTimeInMillis(now);
            // Example: 14:30 in the schedule zone is 870, which matches a program from 840 to 900
            // but not one that ends at 870.
            int currentMinutes = cal.get(Calendar.HOUR_OF_DAY) * 60 + cal.get(Calendar.MINUTE);
            ArrayList todayPrograms = schedule.programsForDay(todayIdx);
            for (int i = 0; i < todayPrograms.size(); i++) {
                Schedule p = (Schedule) todayPrograms.get(i);
                // A program whose end is not after its start never meets both conditions, so it is
                // not highlighted.
                if (currentMinutes >= p.startMinute && currentMinutes < p.endMinute) {
                    current = p;
                    break;
                }
            }
        }
        adapter.items = programs;
        adapter.current = current;
        adapter.notifyDataSetChanged();
    }

    /**
     * Returns the resolved attribute data as a colour; an attribute the theme does not define
     * leaves data at 0, which is fully transparent.
     */
    public final int getThemeColor(int attr) {
        TypedValue value = new TypedValue();
        getTheme().resolveAttribute(attr, value, true);
        return value.data;
    }

    /**
     * Without a bound service only the UI is refreshed; with one, a null stream URL stops, an
     * existing player pauses or resumes, and otherwise the stream starts.
     */
    public final void togglePlayback() {
        // Sampled before the call, because the pause changes isPlaying.
        boolean wasPlaying = isPlaying();
        String link = StreamConfig.url;
        RadioService service = RadioConnection.service;
        if (service != null) {
            if (link == null) service.stopPlayback();
            else if (service.player != null) {
                if (service.isPlaying()) service.pause();
                else service.resume();
            } else service.play(link);
        }
        updatePlaybackUi();
        playButton.removeCallbacks(resetTask);
        // After a pause the session clock resets, and the delayed reset runs unless playback
        // restarts within 1.5 s.
        if (wasPlaying) {
            playStartTime = 0L;
            playButton.postDelayed(resetTask, RESET_PRESSED_MS);
        }
    }

    public final void updateFrequencyText() {
        // An empty frequency keeps whatever text the view already shows.
        if (frequencyText == null || cities.isEmpty()) return;
        City city = (City) cities.get(cityIndex);
        if (!city.frequency.isEmpty()) frequencyText.setText(city.frequency + " FM");
    }

    /**
     * Shows the current show's name and slot times in device-local time, or hides the block when
     * no show and slot cover the present moment.
     */
    public final void updateShowTimes() {
        if (showTimesBlock == null || showTitleText == null) return;
        ShowsData schedule = ShowsRepository.load(this);
        long now = System.currentTimeMillis();
        Show currentShow = ShowsRepository.currentShow(schedule, now);
        ShowSlot slot = null;
        if (schedule != null) {
            int[] dayAndMinutes = ShowsRepository.dayAndMinute(schedule, now);
            ArrayList<Show> shows = schedule.shows;
            // The first visible show with a valid slot that covers the present day and minute
            // wins; the outer loop stops as soon as slot is set.
            for (int i = 0; i < shows.size() && slot == null; i++) {
                Show show = shows.get(i);
                if (show.hidden) continue;
                ArrayList<ShowSlot> slots = show.slots;
                for (int j = 0; j < slots.size(); j++) {
                    ShowSlot s = slots.get(j);
                    if (s.isValid() && s.days[dayAndMinutes[0]]
                            && dayAndMinutes[1] >= s.start
                            && dayAndMinutes[1] < s.end) {
                        slot = s;
                        break;
                    }
                }
            }
        }
        if (currentShow == null || slot == null || schedule == null) {
            showTimesBlock.setVisibility(View.GONE);
            return;
        }
        // Shift from schedule zone to device zone in minutes: device UTC+5 and schedule UTC+3 give
        // 120, so a slot from 600 to 660 is shown as 720 to 780.
        int offsetMinutes = (TimeZone.getDefault().getOffset(now)
                - TimeZone.getTimeZone(schedule.timeZoneId).getOffset(now)) / 60000;
        String language = ShowsRepository.language(this);
        String title = ShowsRepository.localizedName(currentShow.names, language);
        // Skips setText when unchanged, since this also runs on every timer tick.
        if (!title.contentEquals(showTitleText.getText())) showTitleText.setText(title);
        if (showTimeText != null) {
            showTimeText.setText(ShowsRepository.formatMinutes(slot.start + offsetMinutes) + "\u2013"
                    + ShowsRepository.formatMinutes(slot.end + offsetMinutes));
        }
        showTimesBlock.setVisibility(View.VISIBLE);
    }

    /**
     * Computes sun crossings around the present for the selected city, then switches the forecast
     * and sun views on or off depending on whether a forecast exists; when on, they show the
     * forecast line, the sunrise and sunset times and how far the day or night has gone.
     */
    public final void updateSunTimes() {
        if (weatherPanel == null) return;
        City city = (City) cities.get(cityIndex);
        long fixed = fixedTimestamp;
        long now = fixed < 0L ? System.currentTimeMillis() : fixed;
        double latitude = city.latitude;
        double longitude = city.longitude;

        double altNow = Objects2.sunAltitude(latitude, longitude, now);
        // Ten minutes on (600,000 ms) the sun stands higher while it is rising.
        boolean rising = Objects2.sunAltitude(latitude, longitude, now + 600000L) > altNow;
        // Starts 30 hours back (108,000,000 ms) so the first step in the loop already has a
        // previous altitude.
        double prevAlt = Objects2.sunAltitude(latitude, longitude, now - 108000000L);
        // Scan 30 hours around now in five-minute steps for horizon crossings
        long nextSunrise = 0L, lastSunset = 0L, lastSunrise = 0L, nextSunset = 0L;
        // Steps of 300,000 ms, five minutes, from just after the start point up to 30 hours ahead;
        // each crossing is timed at the step after it happened.
        for (long t = now - 107700000L; t <= now + 108000000L; t += 300000L) {
            double alt = Objects2.sunAltitude(latitude, longitude, t);
            // -0.833 degrees is the usual sunrise and sunset altitude, allowing for refraction and
            // the sun's radius; a rise from below to at or above it counts as sunrise.
            if (prevAlt < -0.833 && alt >= -0.833) {
                // Because time increases, the last past crossing overwrites earlier ones, while
                // only the first future crossing is kept.
                if (t <= now) lastSunrise = t;
                else if (nextSunrise == 0L) nextSunrise = t;
            }
            if (prevAlt >= -0.833 && alt < -0.833) {
                if (t <= now) lastSunset = t;
                else if (nextSunset == 0L) nextSunset = t;
            }
            prevAlt = alt;
        }
        // Share of the current day or night gone by (0 to 1); -1 when no crossing pair was found.
        float sunProgress = -1F;
        // Daytime when the current altitude is at or above the horizon threshold; otherwise night,
        // measured from the last sunset to the next sunrise.
        if (altNow >= -0.833) {
            if (lastSunrise > 0L && nextSunset > lastSunrise) {
                float progress = (float) (now - lastSunrise) / (nextSunset - lastSunrise);
                if (!(progress < 0.0F)) {
                    sunProgress = Math.min(progress, 1.0F);
                }
            }
        } else if (lastSunset > 0L && nextSunrise > lastSunset) {
            float progress = (float) (now - lastSunset) / (nextSunrise - lastSunset);
            if (!(progress < 0.0F)) {
                sunProgress = Math.min(progress, 1.0F);
            }
        }

        Forecast currentForecast = forecast;
        cityText.setText(getCityName(cityIndex));
        // Both branches show or hide the forecast text and the optional sun panel together.
        if (currentForecast != null) {
            forecastText.setVisibility(View.VISIBLE);
            View sunPanel = findViewById(2131362586);
            if (sunPanel != null) sunPanel.setVisibility(View.VISIBLE);
            forecastText.setText(currentForecast.text(this));
            if (sunPanel != null) {
                // By day the sunrise behind and the sunset ahead; by night the sunset behind and
                // the sunrise ahead. Zero means the scan found no crossing (polar day or night).
                boolean daytime = altNow >= -0.833;
                long rise = daytime ? lastSunrise : nextSunrise;
                long set = daytime ? nextSunset : lastSunset;
                DateFormat time = android.text.format.DateFormat.getTimeFormat(this);
                ((TextView) sunPanel.findViewById(R.id.sun_times)).setText(getString(R.string.sun_times,
                        rise == 0L ? "\u2014" : time.format(rise), set == 0L ? "\u2014" : time.format(set)));
                ((TextView) sunPanel.findViewById(R.id.sun_state)).setText(sunProgress < 0F ? ""
                        : getString(daytime ? R.string.sun_day_progress : R.string.sun_night_progress,
                        Math.round(sunProgress * 100F), getString(rising ? R.string.sun_rising : R.string.sun_setting)));
            }
            return;
        }
        forecastText.setVisibility(View.GONE);
        View sunPanel = findViewById(2131362586);
        if (sunPanel != null) sunPanel.setVisibility(View.GONE);
    }

    /**
     * Falls back to the detached pages when the window has no such view; the first page in array
     * order that has the ID wins.
     */
    @Override
    public final View findViewById(int id) {
        View view = super.findViewById(id);
        if (view == null && pageViews != null) {
            for (View page : pageViews) {
                View v = page.findViewById(id);
                if (v != null) return v;
            }
        }
        return view;
    }

    /**
     * Always cancels a pending reset; with hold set it moves the guard's deadline to at least now
     * plus 30 s and never earlier.
     */
    public final void extendKeepAlive(boolean hold) {
        if (playButton != null) {
            playButton.removeCallbacks(resetTask);
        }
        if (hold) {
            PlaybackGuard guard = PlaybackGuard.get(this);
            guard.holdUntil = Math.max(guard.holdUntil, SystemClock.elapsedRealtime() + KEEP_ALIVE_MS);
        }
    }

    /**
     * Maps a theme name to its style resource; any unknown name gets the default style.
     */
    private static int themeStyle(String name) {
        switch (name) {
            case "sky":
                return 2132017926;
            case "mint":
                return 2132017925;
            case "beige":
                return 2132017920;
            case "brand":
                return 2132017921;
            case "light":
                return 2132017924;
            default:
                return 2132017923;
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered first, so static calls made during setup already find this instance.
        activeInstance = new WeakReference<>(this);

        SharedPreferences appSettings = getApplicationContext().getSharedPreferences("app_settings", Context.MODE_PRIVATE);
        String defaultTheme = Themes.defaultName;
        String savedTheme = appSettings.getString("ui_theme", defaultTheme);
        // A stored name that is not a known theme falls back to the default, so themeStyle never
        // receives stale values.
        themeName = Themes.isValid(savedTheme) ? savedTheme : defaultTheme;
        // Must be applied before setContentView, or the inflated views would resolve the base
        // theme's attributes.
        getTheme().applyStyle(themeStyle(themeName), true);

        View decorView = getWindow().getDecorView();
        String name = themeName;
        int background = 0;
        // These three themes take the window background from a theme attribute; a result of 0
        // means it could not be resolved, and fixed colours are used instead.
        if ("mint".equals(name) || "sky".equals(name) || "beige".equals(name)) {
            ContextThemeWrapper wrapper = new ContextThemeWrapper(this, getTheme());
            wrapper.getTheme().applyStyle(themeStyle(name), true);
            background = Themes.resolveColor(wrapper, R.attr.radioBackground, 0);
        }
        if (background == 0) {
            if (name.equals("brand")) {
                background = getColor(2131100665);
            } else if (name.equals("light")) {
                background = getColor(2131100659);
            } else {
                background = getColor(2131100660);
            }
        }
        decorView.setBackgroundColor(background);
        // Edge-to-edge is enabled before inflation; the insets listener below then pads the
        // layouts so content stays clear of the system bars.
        WindowCompat.setDecorFitsSystemWindows(getWindow(), false);
        setContentView(2131558432);

        Window window = getWindow();
        WindowInsetsControllerCompat barsController = new WindowInsetsControllerCompat(window, window.getDecorView());
        barsController.setAppearanceLightStatusBars(Themes.isLight(themeName));
        barsController.setAppearanceLightNavigationBars(Themes.isLight(themeName));

        View rootLayout = findViewById(2131361968);
        View headerLayout = findViewById(2131362109);
        // Base paddings are captured once, before any insets arrive, and passed to the listener.
        int paddingTop = headerLayout.getPaddingTop();
        int paddingLeft = rootLayout.getPaddingLeft();
        int paddingRight = rootLayout.getPaddingRight();
        int paddingBottom = rootLayout.getPaddingBottom();
        View bottomBar = findViewById(2131362155);
        InsetsPaddingListener insetsListener = new InsetsPaddingListener(rootLayout, paddingLeft, paddingRight,
                paddingBottom, headerLayout, paddingTop);
        ViewCompat.setOnApplyWindowInsetsListener(bottomBar, insetsListener);
        setVolumeControlStream(AudioManager.STREAM_MUSIC);

        PlaybackGuard guard = PlaybackGuard.get(this);
        // A 10-second hold from startup, kept if an existing hold lasts longer.
        guard.holdUntil = Math.max(guard.holdUntil, SystemClock.elapsedRealtime() + 10000L);

        DataHolder sleepStore = new DataHolder(this, DataHolder.SLEEP);
        sleepTimerStore = sleepStore;
        boolean timerOn = sleepStore.isSleepTimerEnabled();
        long sleepTime = ((SharedPreferences) sleepStore.data).getLong("sleepTime", 0L);
        long now = System.currentTimeMillis();
        // A sleep deadline that passed while the app was closed is cleared, so the label does not
        // show a timer that has already expired.
        if (timerOn && sleepTime > 0L && sleepTime <= now) {
            sleepStore.setSleepTimer(Boolean.FALSE, 0L, 0);
        }

        // NowPlaying must be set up before the first updateNowPlayingViews below.
        NowPlaying.init(this);

        LayoutInflater inflater = LayoutInflater.from(this);
        // Inflated with no parent; their index order is used elsewhere: index 3 is the schedule
        // page and index 4 belongs to tab 4.
        pageViews = new View[]{
            inflater.inflate(2131558568, null, false),
            inflater.inflate(2131558570, null, false),
            inflater.inflate(2131558569, null, false),
            inflater.inflate(2131558571, null, false),
            inflater.inflate(2131558572, null, false)
        };

        playButton = findViewById(2131362047);
        playIcon = (ImageView) findViewById(2131362359);
        loadingView = findViewById(2131361926);
        statusText = (TextView) findViewById(2131362482);
        liveBadge = findViewById(2131362149);
        liveBadgeHint = findViewById(2131362150);
        liveBadgeText = (TextView) findViewById(2131362152);
        sleepLabel = (TextView) findViewById(2131362534);
        recordLabel = (TextView) findViewById(2131362378);
        recordIcon = (ImageView) findViewById(2131362376);
        sleepIcon = (ImageView) findViewById(2131362532);
        titleText = (TextView) findViewById(2131362479);
        subtitleText = (TextView) findViewById(2131362480);
        artworkView = (ImageView) findViewById(2131361918);
        coverImage = (ImageView) findViewById(2131361975);
        dimmedOverlayView = findViewById(2131361977);
        logoImage = (RoundedImageView) findViewById(2131361901);
        overlayView = findViewById(2131361978);

        logoImage.setBorderColor(getThemeColor(R.attr.radioAccent));

        View focusHighlight = findViewById(2131361919);
        TypedValue alphaValue = new TypedValue();
        getTheme().resolveAttribute(R.attr.radioHighlightAlpha, alphaValue, true);
        focusHighlight.setAlpha(alphaValue.getFloat());

        ((MiniEqView) findViewById(2131362151)).setColor(getThemeColor(R.attr.radioPlaying));

        playButton.setOnClickListener(new MainClickListener(this, 0));
        findViewById(2131362183).setOnClickListener(new MainClickListener(this, 2));
        findViewById(2131362530).setOnClickListener(new MainClickListener(this, 3));
        findViewById(2131362375).setOnClickListener(new MainClickListener(this, 4));
        View shareBtn = findViewById(2131362084);
        if (shareBtn != null) {
            shareBtn.setOnClickListener(new MainClickListener(this, 5));
        }

        miniPlayer = findViewById(2131362187);
        miniCover = (ImageView) findViewById(2131362189);
        miniTitle = (TextView) findViewById(2131362192);
        miniSubtitle = (TextView) findViewById(2131362188);
        miniPlayButton = (ImageView) findViewById(2131362191);
        findViewById(2131362190).setOnClickListener(new MainClickListener(this, 6));

        firstTabLabel = (TextView) findViewById(2131362489);
        secondTabLabel = (TextView) findViewById(2131362491);
        thirdTabLabel = (TextView) findViewById(2131362490);
        tabScroll = (HorizontalScrollView) findViewById(2131362495);
        fourthTabLabel = (TextView) findViewById(2131362492);
        fifthTabLabel = (TextView) findViewById(2131362493);

        // Depends on fifthTabLabel, so this must follow the label lookups, and refreshTabs and
        // isTabEnabled rely on it from here on.
        showsEnabled = fifthTabLabel != null && ShowsRepository.isEnabled()
                && ShowsRepository.load(this) != null;

        showsPage = new ShowsPageController(this, pageViews[4]);
        if (showsEnabled) showsPage.refresh();

        pageDots = (PageDotsView) findViewById(2131362008);
        pager = (ViewPager2) findViewById(2131362347);
        pagerAdapter = new ActivityListAdapter(this, 1);
        pager.setAdapter(pagerAdapter);
        // Keeps three pages on each side alive, so their views stay found and updated while off
        // screen.
        pager.setOffscreenPageLimit(3);
        secondTabLabel.setVisibility(recentTabEnabled ? View.VISIBLE : View.GONE);
        pageDots.setCount(countVisibleTabs());
        pager.registerOnPageChangeCallback(new PagerListener(this));
        firstTabLabel.setOnClickListener(new MainClickListener(this, 7));
        secondTabLabel.setOnClickListener(new MainClickListener(this, 8));
        thirdTabLabel.setOnClickListener(new MainClickListener(this, 9));
        fourthTabLabel.setOnClickListener(new MainClickListener(this, 10));
        if (fifthTabLabel != null) {
            fifthTabLabel.setVisibility(showsEnabled ? View.VISIBLE : View.GONE);
            fifthTabLabel.setOnClickListener(new MainClickListener(this, 1));
        }
        // Starts on position 0, which is always tab 0 because tab 0 is always enabled.
        selectTab(0);

        RecyclerView list = (RecyclerView) findViewById(2131362091);
        list.setLayoutManager(new LinearLayoutManager(this));
        trackListAdapter = new TrackListAdapter(this);
        list.setAdapter(trackListAdapter);
        emptyText = (TextView) findViewById(2131362090);

        recentList = (ViewGroup) findViewById(2131361888);
        recentHeader = findViewById(2131361889);

        RecyclerView scheduleRecycler = (RecyclerView) findViewById(2131362408);
        scheduleRecycler.setLayoutManager(new LinearLayoutManager(this));
        scheduleAdapter = new ScheduleAdapter(this);
        scheduleRecycler.setAdapter(scheduleAdapter);
        weekdayRow = (LinearLayout) findViewById(2131361986);
        timeZoneText = (TextView) findViewById(2131362409);

        // Without a schedule, binding still runs when page 3 has the alternate layout, because
        // that alone decides hasScheduleItems.
        if (currentSchedule == null) {
            if (pageViews != null && pageViews.length > 3
                    && pageViews[3].findViewById(2131362066) != null) {
                bindScheduleDays(currentSchedule);
            }
        } else {
            bindScheduleDays(currentSchedule);
        }

        showTimesBlock = findViewById(2131362365);
        showTitleText = (TextView) findViewById(2131362367);
        showTimeText = (TextView) findViewById(2131362366);

        if (pageViews[4].findViewById(2131361946) != null) {
            new HitParadeView(this, pageViews[4]);
        }

        audioManager = (AudioManager) getSystemService(AUDIO_SERVICE);
        volumeSeekBar = (SeekBar) findViewById(2131362580);
        // The bar's range is the music stream's own maximum, so progress equals the stream volume
        // index.
        volumeSeekBar.setMax(audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC));
        volumeSeekBar.setOnSeekBarChangeListener(new SeekBarHandler(this, 0));
        findViewById(2131362578).setOnClickListener(new MainClickListener(this, 11));
        findViewById(2131362577).setOnClickListener(new MainClickListener(this, 12));
        syncVolumeSeekBar();

        eqSwitch = (SwitchCompat) findViewById(2131362039);
        eqStatusText = (TextView) findViewById(2131362038);
        preampSeekBar = (SeekBar) findViewById(2131362035);
        eqPercentText = (TextView) findViewById(2131362036);

        float density = getResources().getDisplayMetrics().density;

        int accent = getThemeColor(R.attr.radioAccent);
        int secondary = getThemeColor(R.attr.radioTextSecondary);
        int border = getThemeColor(R.attr.radioBorder);

        // State lists are matched in order: checked first, then the empty default state.
        eqSwitch.setThumbTintList(new ColorStateList(
                new int[][]{new int[]{android.R.attr.state_checked}, new int[]{}},
                new int[]{accent, secondary}));
        eqSwitch.setTrackTintList(new ColorStateList(
                new int[][]{new int[]{android.R.attr.state_checked}, new int[]{}},
                new int[]{(accent & 0x00FFFFFF) | 0x66000000, border}));
        eqSwitch.setOnCheckedChangeListener(new CheckedChangeHandler(0, this));

        ViewGroup presetsContainer = (LinearLayout) findViewById(2131362037);
        int[] presetNames = {2131951793, 2131951791, 2131951795, 2131951794, 2131951792};
        eqPresetButtons = new TextView[5];
        // Buttons are created in preset order, so index i is the preset value that
        // updateEqualizerUi compares against.
        for (int i = 0; i < 5; i++) {
            TextView btn = new TextView(this);
            btn.setText(presetNames[i]);
            btn.setTextSize(12.5f);
            btn.setTypeface(FontLoader.load(this, 2131296264));
            btn.setBackgroundResource(2131230872);
            int hPad = (int) (11.0F * density), vPad = (int) (8.0F * density);
            btn.setPadding(hPad, vPad, hPad, vPad);
            ViewGroup.MarginLayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT);
            params.setMarginEnd((int) (6.0F * density));
            btn.setLayoutParams(params);
            btn.setOnClickListener(new PresetClickListener(i));
            presetsContainer.addView(btn);
            eqPresetButtons[i] = btn;
        }

        ViewGroup bandsContainer = (LinearLayout) findViewById(2131362034);
        // Band order matches Equalizer.gains indices 0 to 4; three bands use literal labels and
        // two use string resources.
        String[] bandLabels = {"60", "230", "910", getString(2131951790), getString(2131951789)};
        eqSliders = new VerticalSlider[Equalizer.BANDS];
        eqValueLabels = new TextView[Equalizer.BANDS];
        for (int i = 0; i < Equalizer.BANDS; i++) {
            LinearLayout column = new LinearLayout(this);
            column.setOrientation(LinearLayout.VERTICAL);
            column.setGravity(Gravity.CENTER_HORIZONTAL);
            bandsContainer.addView(column, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1.0F));

            TextView valueLabel = new TextView(this);
            valueLabel.setTextSize(12.0F);
            valueLabel.setTextColor(getThemeColor(R.attr.radioTextSecondary));
            valueLabel.setTypeface(FontLoader.load(this, 2131296263));
            column.addView(valueLabel, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT));

            VerticalSlider slider = new VerticalSlider(this);
            slider.setContentDescription(getString(2131951786, bandLabels[i]));
            slider.setOnChange(new BandChangeListener(i));
            // Height 0 with weight 1 lets the slider take the column height left after the two
            // labels.
            column.addView(slider, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1.0F));

            TextView bandLabel = new TextView(this);
            bandLabel.setText(bandLabels[i]);
            bandLabel.setTextSize(12.0F);
            bandLabel.setTextColor(getThemeColor(R.attr.radioTextPrimary));
            bandLabel.setTypeface(FontLoader.load(this, 2131296264));
            column.addView(bandLabel, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT));

            eqSliders[i] = slider;
            eqValueLabels[i] = valueLabel;
        }

        preampSeekBar.setOnSeekBarChangeListener(new BoostSeekBarListener());

        // First sync of the equalizer, track and playback views, now that every view they touch
        // exists.
        updateEqualizerUi();
        updateNowPlayingViews();
        updatePlaybackUi();

        // The remaining setup runs only when the layout lacks this view; otherwise
        // Unsupported.raise() is called at the end.
        if (findViewById(2131362407) == null) {
            weatherPanel = findViewById(2131362581);
            RecyclerView frequencyList = (RecyclerView) findViewById(2131362066);

            if (frequencyList != null || weatherPanel != null) {
                ArrayList parsed = new ArrayList<>();
                String raw = "";
                // Entries are separated by "|" and fields by ";": two text fields, then latitude
                // and longitude; entries with bad numbers are skipped.
                for (String entry : raw.split("\\|")) {
                    String[] parts = entry.split(";");
                    if (parts.length >= 4) {
                        try {
                            parsed.add(new City(
                                    parts[0].trim(), parts[1].trim(),
                                    Double.parseDouble(parts[2].trim()),
                                    Double.parseDouble(parts[3].trim())));
                        } catch (NumberFormatException ignored) {
                        }
                    }
                }
                cities = parsed;
                // An empty list gets a single fallback city, so cities.get(cityIndex) always has
                // an element.
                if (parsed.isEmpty()) {
                    cities.add(new City(getString(2131952206), "", 56.852, 53.21));
                }

                // The saved city is matched by name; an unknown name selects index 0.
                String savedCity = getSharedPreferences("app_settings", Context.MODE_PRIVATE)
                        .getString("weather_city", ((City) cities.get(0)).name);
                int found = 0;
                for (int i = 0; i < cities.size(); i++) {
                    if (((City) cities.get(i)).name.equals(savedCity)) {
                        found = i;
                        break;
                    }
                }
                cityIndex = found;

                if (frequencyList != null) {
                    frequencyList.setLayoutManager(new LinearLayoutManager(this));
                    cityAdapter = new ActivityListAdapter(this, 0);
                    frequencyList.setAdapter(cityAdapter);
                }

                frequencyText = (TextView) findViewById(2131362065);
                if (frequencyText != null) {
                    frequencyText.setOnClickListener(new MainClickListener(this, 13));
                }
                updateFrequencyText();

                if (weatherPanel != null) {
                    // With this view present, setup stops after Unsupported.raise().
                    if (findViewById(2131362585) != null) {
                        Unsupported.raise();
                        return;
                    }

                    forecastText = (TextView) findViewById(2131362587);
                    cityText = (TextView) findViewById(2131362582);
                    forecastLoader = new WeatherLoader(this);
                    weatherPanel.setOnClickListener(new MainClickListener(this, 14));
                    // Removed before posting, so the weather task is queued only once.
                    handler.removeCallbacks(weatherRefreshTask);
                    handler.postDelayed(weatherRefreshTask, WEATHER_REFRESH_DELAY_MS);
                    if (!Flags.weatherEnabled) {
                        weatherPanel.setVisibility(View.GONE);
                    }
                    View detailsButton = findViewById(2131362583);
                    if (detailsButton != null) {
                        detailsButton.setOnClickListener(new MainClickListener(this, 15));
                    }
                    updateSunTimes();
                }
            }

            initBanner();

            radioConnection = RadioConnection.getInstance();
            recorder = new AudioRecorder(this);

            // Only on a fresh start, not after recreation with saved state.
            if (savedInstanceState == null) {
                handler.postDelayed(new ActivityTask(this, 0), LOAD_SCHEDULE_DELAY_MS);
            }

            // Setup failures of the flow manager are ignored, so the screen still works without
            // it.
            try {
                ReviewManager flowManager = ReviewManagerFactory.create(this);
                Task<ReviewInfo> result = flowManager.requestReviewFlow();
                TaskResultListener listener = new TaskResultListener(this, flowManager);
                result.addOnCompleteListener(ContextCompat.getMainExecutor(this), listener);
            } catch (Exception ignored) {
            }

            // Tied to this activity's lifecycle, so the callback goes away with it.
            getOnBackPressedDispatcher().addCallback(this, new BackCallback(this, 1));
            return;
        }
        Unsupported.raise();
    }

    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(2131689472, menu);
        MenuItem launchApp = menu.findItem(2131361868);
        if (launchApp != null)
            launchApp.setVisible(Objects2.packageFrom(Flags.promoApp) != null);
        MenuItem websiteItem = menu.findItem(2131361872);
        String websiteUrl = Flags.websiteUrl;
        if (websiteItem != null) websiteItem.setVisible(websiteUrl != null && !websiteUrl.isEmpty());
        MenuItem languageItem = menu.findItem(2131361860);
        if (languageItem != null) languageItem.setVisible(AppHelpers.supportedLanguages().length > 0);
        return true;
    }

    /**
     * Stops background work owned by the activity; a recording is stopped only when the activity
     * is really finishing, not during a configuration change.
     */
    @Override
    public final void onDestroy() {
        handler.removeCallbacksAndMessages(null);
        if (bannerLoader != null) {
            bannerLoader.destroy();
            bannerLoader = null;
        }
        if (radioConnection != null) {
            radioConnection.unbind(this);
        }
        if (recorder != null && recorder.recording
                && !isChangingConfigurations()) {
            recorder.stop();
            recordingActive = false;
        }
        // Cleared only if still this instance, so a newer activity created during recreation stays
        // registered.
        if (activeInstance.get() == this) activeInstance = new WeakReference<>(null);
        ShowsRepository.updateListener = null;
        super.onDestroy();
    }

    @Override
    public final boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_MEDIA_PLAY_PAUSE) {
            togglePlayback();
            return true;
        }
        if (keyCode == KeyEvent.KEYCODE_VOLUME_UP || keyCode == KeyEvent.KEYCODE_VOLUME_DOWN) {
            handler.postDelayed(new ActivityTask(this, 7), 60L);
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        if (id == 2131361874) {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setTitle(2131952003);

            String[] themes = Themes.names;
            String[] titles = new String[themes.length];
            for (int i = 0; i < themes.length; i++) {
                titles[i] = themeDisplayName(themes[i]);
            }

            int checked = 0;
            // Preselects the current theme; if it is not found, the first entry stays checked.
            for (int i = 0; i < themes.length; i++) {
                if (themes[i].equals(themeName)) {
                    checked = i;
                    break;
                }
            }

            DialogActionListener listener = new DialogActionListener(this, 3);
            builder.setSingleChoiceItems(titles, checked, listener);
            builder.setNegativeButton(2131951675, null);
            builder.show();
            return true;
        }
        if (id == 2131361860) {
            String[] langCodes = AppHelpers.supportedLanguages();

            // Index 0 is "", the system-default choice, so dialog positions are one more than
            // indices in the supported list.
            String[] langCodeArray = new String[langCodes.length + 1];
            langCodeArray[0] = "";
            System.arraycopy(langCodes, 0, langCodeArray, 1, langCodes.length);

            String[] langTitles = new String[langCodeArray.length];
            for (int i = 0; i < langCodeArray.length; i++) {
                langTitles[i] = languageDisplayName(langCodeArray[i]);
            }

            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setTitle(2131951866);

            String currentLang = AppHelpers.currentLanguage(this);
            // The array is built again the same way to find the checked row; both arrays must keep
            // the same order.
            String[] ss = AppHelpers.supportedLanguages();
            String[] langCodeArray2 = new String[ss.length + 1];
            langCodeArray2[0] = "";
            System.arraycopy(ss, 0, langCodeArray2, 1, ss.length);

            int checked = 0;
            for (int i = 0; i < langCodeArray2.length; i++) {
                if (langCodeArray2[i].equals(currentLang)) {
                    checked = i;
                    break;
                }
            }

            // Receives the code array, so the tapped position maps straight to a language code.
            DialogClickHandler listener = new DialogClickHandler(this, langCodeArray, 2);
            builder.setSingleChoiceItems(langTitles, checked, listener);
            builder.setNegativeButton(2131951675, null);
            builder.show();
            return true;
        }
        if (id == 2131361869) {
            startActivity(new Intent(this, RecordingsActivity.class));
            return true;
        }
        if (id == 2131361871) {
            Intent shareIntent = new Intent();
            shareIntent.setAction(Intent.ACTION_SEND);
            shareIntent.putExtra(Intent.EXTRA_TEXT,
                    getString(2131952174) + "\n\nhttps://play.google.com/store/apps/details?id=" + getPackageName());
            shareIntent.setType("text/plain");
            Objects2.startSafely(this, shareIntent);
            return true;
        }
        if (id == 2131361872) {
            Objects2.openUrl(this, Flags.websiteUrl);
            return true;
        }
        if (id == 2131361845) {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setTitle(2131951646);
            builder.setMessage(2131951643);
            DialogActionListener listener = new DialogActionListener(this, 2);
            builder.setNeutralButton(2131951645, listener);
            builder.setPositiveButton(2131952123, null);
            builder.show();
            return true;
        }
        if (id == 2131361867) {
            Objects2.openUrl(this, "https://privacy.example/app/privacy/");
            return true;
        }
        if (id == 2131361868) {
            String pkg = Objects2.packageFrom(Flags.promoApp);
            if (pkg != null) {
                // Tries the store app first; if nothing handles the intent or starting it fails,
                // opens the web store page instead.
                Intent throughMarket = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=".concat(pkg)));
                if (throughMarket.resolveActivity(getPackageManager()) == null
                        || !Objects2.startSafely(this, throughMarket)) {
                    Objects2.startSafely(this, new Intent(Intent.ACTION_VIEW,
                            Uri.parse("https://play.google.com/store/apps/details?id=".concat(pkg))));
                }
            }
            return true;
        }
        if (id == 2131361858) {
            scrollToTab(3);
            return true;
        }
        if (id == 2131361857) {
            showExitDialog();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Known codes use string resources; any other code uses the locale's name in its own language
     * with a capital first letter, so "de" gives "Deutsch", and an empty result shows the raw
     * code.
     */
    private String languageDisplayName(String code) {
        switch (code) {
            case "":
                return getString(2131951865);
            case "en":
                return getString(2131951862);
            case "kk":
                return getString(2131951863);
            case "ru":
                return getString(2131951864);
            case "uz":
                return getString(2131951867);
            default: {
                Locale loc = Locale.forLanguageTag(code);
                String name = loc.getDisplayName(loc);
                return name.isEmpty() ? code
                        : name.substring(0, 1).toUpperCase(loc) + name.substring(1);
            }
        }
    }

    /**
     * Same name set as themeStyle; unknown names get the default label.
     */
    private String themeDisplayName(String name) {
        switch (name) {
            case "sky":
                return getString(2131952243);
            case "mint":
                return getString(2131952238);
            case "beige":
                return getString(2131952228);
            case "brand":
                return getString(2131952230);
            case "light":
                return getString(2131952237);
            default:
                return getString(2131952234);
        }
    }

    @Override
    public final void onPause() {
        // Only cancels a pending reset; no new hold is added on pause.
        extendKeepAlive(false);
        handler.removeCallbacks(labelTickTask);
        handler.removeCallbacks(weatherPollTask);
        super.onPause();
    }

    @Override
    public final void onResume() {
        super.onResume();
        RadioConnection connection = radioConnection;
        if (connection != null && !connection.bound) {
            Intent intent = new Intent(this, RadioService.class);
            // Started before binding, so the service keeps running after unbind; bound is set only
            // when binding succeeds.
            startService(intent);
            if (bindService(intent, connection.connection, BIND_AUTO_CREATE)) {
                connection.bound = true;
            }
        }

        updatePlaybackUi();
        syncRadioState();

        handler.removeCallbacks(labelTickTask);
        handler.post(labelTickTask);
        handler.removeCallbacks(weatherPollTask);
        if (weatherPanel != null && Flags.weatherEnabled && fixedTimestamp < 0L)
            handler.post(weatherPollTask);
    }

    /**
     * Applies a non-idle service state to the screen: its status message, then error texts or the
     * service's current artist and title, and starts service updates if they have not started.
     */
    private void syncRadioState() {
        RadioService s = RadioConnection.service;
        if (s != null && s.playbackStatus != null && !RadioService.IDLE.equals(s.playbackStatus)) {
            showStatusMessage(s.statusMessage);
            if (RadioService.ERROR.equals(s.playbackStatus) && s.statusMessage != null)
                updateNowPlaying(s.getString(2131951652), "");
            else if (RadioService.ERROR.equals(s.playbackStatus))
                updateNowPlaying(s.getString(2131951827),
                        s.getString(AppHelpers.isOnline(s) ? 2131952113 : 2131952112));
            else if (!s.artist.isEmpty() || !s.title.isEmpty())
                updateNowPlaying(s.artist, s.title);
            if (!s.updatesStarted) s.startUpdates();
        }
    }

    @Override
    public final void onStart() {
        super.onStart();
        if (UiRegistry.startedActivities == null) {
            UiRegistry.startedActivities = new ArrayList<>();
        }
        UiRegistry.startedActivities.add(this);
        PlaybackGuard.get(this).refresh();

        ArrayList nowPlayingListeners = NowPlaying.listeners;
        synchronized (nowPlayingListeners) {
            // The contains checks make registration idempotent, so repeated onStart calls never
            // add duplicates.
            if (!nowPlayingListeners.contains(playbackListener)) {
                nowPlayingListeners.add(playbackListener);
            }
        }
        ArrayList equalizerListeners = Equalizer.listeners;
        synchronized (equalizerListeners) {
            if (!equalizerListeners.contains(equalizerListener)) {
                equalizerListeners.add(equalizerListener);
            }
        }
        getContentResolver().registerContentObserver(
                Settings.System.CONTENT_URI, true, settingsObserver);
        syncVolumeSeekBar();
        updateEqualizerUi();

        if (Flags.metadataEnabled && !NowPlaying.fetching) {
            long elapsed = SystemClock.elapsedRealtime();
            long lastFetch = NowPlaying.lastFetchTime;
            // A metadata fetch starts at most once a minute and never while another is running;
            // the flag is set before the task is queued.
            if (lastFetch == 0L || elapsed - lastFetch >= 60000L) {
                NowPlaying.lastFetchTime = elapsed;
                NowPlaying.fetching = true;
                NowPlaying.executor.execute(new StaticTask(3));
            }
        }
        String scheduleUrl = Flags.scheduleUrl;
        // Fetches only while no schedule is held, on its own thread with a weak reference, so a
        // slow download does not keep the activity alive.
        if (scheduleUrl != null && currentSchedule == null) {
            long elapsed = SystemClock.elapsedRealtime();
            long lastLoad = lastScheduleLoadTime;
            if (lastLoad == 0L || elapsed - lastLoad >= SCHEDULE_REFRESH_MS) {
                lastScheduleLoadTime = elapsed;
                WeakReference ref = new WeakReference<>(this);
                new Thread(new MultiTaskRunnable(this, scheduleUrl, ref, 7), "schedule-fetch").start();
            }
        }
        if (ShowsRepository.isEnabled()) {
            // Set on every start and cleared in onDestroy, so shows updates reach only this
            // instance.
            ShowsRepository.updateListener = new ActivityTask(this, 6);
            long now = System.currentTimeMillis();
            // A shows refresh starts at most once every six hours per process, timed with the
            // wall clock.
            if (ShowsRepository.lastRefreshTime == 0L || now - ShowsRepository.lastRefreshTime >= SHOWS_REFRESH_MS) {
                ShowsRepository.lastRefreshTime = now;
                new Thread(new ContextTask(getApplicationContext(), 4), "shows-refresh").start();
            }
        }
        // Last, so the first frame shows any state gathered above.
        updateNowPlayingViews();
    }

    @Override
    public final void onStop() {
        ArrayList nowPlayingListeners = NowPlaying.listeners;
        synchronized (nowPlayingListeners) {
            nowPlayingListeners.remove(playbackListener);
        }
        ArrayList equalizerListeners = Equalizer.listeners;
        synchronized (equalizerListeners) {
            equalizerListeners.remove(equalizerListener);
        }
        try {
            getContentResolver().unregisterContentObserver(settingsObserver);
        } catch (Exception ignored) {
        }
        UiRegistry.startedActivities.remove(this);
        super.onStop();
    }

    /**
     * Clears the stored sleep timer and cancels its alarm.
     */
    public final void cancelSleepTimer() {
        // The request code is read before the timer is cleared.
        int cancelId = ((SharedPreferences) sleepTimerStore.data).getInt("sleepTimeID", 0);
        sleepTimerStore.setSleepTimer(Boolean.FALSE, 0L, 0);

        AlarmManager manager = (AlarmManager) getSystemService(ALARM_SERVICE);
        // Built with the stored request code and the same receiver so it matches the scheduled
        // alarm; FLAG_IMMUTABLE is required on newer API levels.
        PendingIntent alarmIntent = PendingIntent.getBroadcast(getApplicationContext(), cancelId,
                new Intent(this, SleepTimeReceiver.class),
                PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_IMMUTABLE);
        if (manager != null) manager.cancel(alarmIntent);
        // Cancelling the PendingIntent too makes sure no old copy can fire later.
        alarmIntent.cancel();
    }

    /**
     * Uses the localised name array only when it has exactly one entry per city and the entry is
     * not empty; otherwise the city's own name.
     */
    public final String getCityName(int index) {
        City city = (City) cities.get(index);
        try {
            String[] names = getResources().getStringArray(2130903040);
            if (names.length == cities.size() && !names[index].isEmpty()) {
                return names[index];
            }
        } catch (Exception ignored) {
        }
        return city.name;
    }

    public final void scrollToTab(int tabId) {
        // Does nothing for hidden tabs; visible ones scroll with animation.
        int visibleTab = getVisibleTabIndex(tabId);
        if (visibleTab >= 0) pager.setCurrentItem(visibleTab, true);
    }

    /**
     * Subtitle text when no artist is shown: an empty or fixed string when the show-times block
     * exists, otherwise the current show, then a matching schedule-text slot, then a default text.
     */
    public final String getStatusText(boolean hasTrack) {
        if (showTimesBlock != null) {
            if (hasTrack) return "";
            return getString(2131952211);
        }

        if (!hasTrack && showsEnabled) {
            Show show = ShowsRepository.currentShow(ShowsRepository.load(this), System.currentTimeMillis());
            if (show != null) {
                String language = ShowsRepository.language(this);
                return getString(2131952179, ShowsRepository.localizedName(show.names, language));
            }
        }

        String result = null;
        if (!hasTrack) {
            String schedule = Flags.scheduleText;
            String tz = Flags.scheduleTimeZone;
            long now = System.currentTimeMillis();
            // Schedule text uses "days;HH:MM;HH:MM;title" entries joined by "|", where days are
            // lists like "1-5,7"; a missing or blank zone means UTC.
            if (schedule != null && !schedule.trim().isEmpty()) {
                Calendar cal = Calendar.getInstance(TimeZone.getTimeZone(tz == null || tz.isEmpty() ? "UTC" : tz));
                cal.setTimeInMillis(now);
                // Days are numbered 1 (Monday) to 7 (Sunday)
                int dayOfWeek = cal.get(Calendar.DAY_OF_WEEK);
                int day = dayOfWeek == Calendar.SUNDAY ? 7 : dayOfWeek - 1;
                int yesterday = day == 1 ? 7 : day - 1;
                int nowMinutes = cal.get(Calendar.HOUR_OF_DAY) * 60 + cal.get(Calendar.MINUTE);
                ArrayList slots = new ArrayList<>();
                for (String chunk : schedule.split("\\|")) {
                    String[] parts = chunk.split(";");
                    // Chunks with fewer than four fields or no title are skipped; any parse error
                    // drops only that chunk.
                    if (parts.length < 4 || parts[3].trim().isEmpty()) continue;
                    try {
                        ProgramSlot event = new ProgramSlot();
                        for (String dayTok : parts[0].split(",")) {
                            String[] range = dayTok.trim().split("-");
                            int s = Integer.parseInt(range[0].trim());
                            int e = range.length > 1 ? Integer.parseInt(range[1].trim()) : s;
                            // Day numbers are clamped to 1 to 7 and reversed ranges add no days.
                            for (int d = s; d <= e && d <= 7; d++) {
                                if (d >= 1) event.days[d] = true;
                            }
                        }
                        String[] start = parts[1].trim().split(":");
                        event.start = Integer.parseInt(start[0]) * 60 + Integer.parseInt(start[1]);
                        String[] end = parts[2].trim().split(":");
                        event.end = Integer.parseInt(end[0]) * 60 + Integer.parseInt(end[1]);
                        event.title = parts[3].trim();
                        slots.add(event);
                    } catch (RuntimeException ignored) {
                    }
                }
                for (Object o : slots) {
                    ProgramSlot slot = (ProgramSlot) o;
                    // A slot whose end is not after its start runs past midnight
                    boolean matched = slot.end > slot.start
                            ? (slot.days[day] && nowMinutes >= slot.start && nowMinutes < slot.end)
                            : (slot.days[day] && nowMinutes >= slot.start)
                            || (slot.days[yesterday] && nowMinutes < slot.end);
                    if (matched) {
                        // The first matching slot in text order wins.
                        result = slot.title;
                        break;
                    }
                }
            }
        }

        if (result != null) return getString(2131952179, result);
        return getString(2131952211);
    }

    /**
     * Builds a square of the given size filled with one colour and the logo centred with a 10
     * percent margin on each side; results are cached per size.
     */
    public final Bitmap placeholderBitmap(int size) {
        Bitmap cached = (Bitmap) bitmapCache.get(size);
        if (cached == null) {
            Resources resources = getResources();
            int color = resources.getColor(2131100664, null);
            Bitmap logo = BitmapFactory.decodeResource(resources, 2131230993);
            // Sizes below 1 are raised to 1, but the cache key stays the requested size.
            int side = Math.max(1, size);
            Bitmap bitmap = Bitmap.createBitmap(side, side, Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);
            canvas.drawColor(color);
            if (logo != null && logo.getWidth() > 0 && logo.getHeight() > 0) {
                float margin = 0.1F;
                float full = side;
                // Example: size 200 gives a 160 px box; a 400×200 logo scales by 0.4 to 160×80 and
                // is drawn from (20, 60) to (180, 140).
                float box = (1.0F - margin * 2.0F) * full;
                float scale = Math.min(box / logo.getWidth(), box / logo.getHeight());
                float width = logo.getWidth() * scale;
                float height = logo.getHeight() * scale;
                Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
                canvas.drawBitmap(logo, null,
                        new RectF((full - width) / 2.0F, (full - height) / 2.0F, (width + full) / 2.0F,
                                (full + height) / 2.0F), paint);
            }
            if (logo != null) {
                // The decoded logo is recycled after drawing because only the composed bitmap is
                // kept.
                logo.recycle();
            }
            bitmapCache.put(size, bitmap);
            return bitmap;
        }
        return cached;
    }

    /**
     * Inverse of getVisibleTabIndex: it walks tabOrder, counting enabled tabs, and returns tab 0
     * for any position beyond the last visible tab.
     */
    public final int getTabIdAt(int position) {
        int index = 0;
        for (int id : tabOrder) {
            if (!isTabEnabled(id)) continue;
            if (index == position) return id;
            index++;
        }
        return 0;
    }

    /**
     * Between 2 and 5, since tabs 0 and 2 are always enabled.
     */
    public final int countVisibleTabs() {
        int count = 0;
        for (int id : tabOrder) {
            if (isTabEnabled(id)) count++;
        }
        return count;
    }

    /**
     * The single source of tab visibility; every mapping method goes through it, so changing a
     * gate here changes tabs, dots and pager together.
     */
    public final boolean isTabEnabled(int tabId) {
        if (tabId == 1) return recentTabEnabled;
        if (tabId == 3) return hasScheduleItems;
        if (tabId == 4) return showsEnabled;
        return true;
    }
}
