/*
 * Delayed jobs of the main screen, by kind: 0 the start-up schedule load (fetches the program
 * schedule when one is configured and none is held, or binds the one held); 1 loads the weather;
 * 4 resets the session after a pause that lasted 1.5 s; 6 applies a shows-catalogue update (tab 4,
 * the shows page and the texts that name the current show); 7 syncs the volume bar after a volume
 * key.
 */
package unnamed;

import android.os.SystemClock;

import com.app.classsicradio.activities.MainActivity;

import java.lang.ref.WeakReference;

public final class ActivityTask implements Runnable {
    public final MainActivity activity;
    public final int kind;

    public ActivityTask(MainActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void run() {
        MainActivity a = activity;
        switch (kind) {
            case 0: {
                if (MainActivity.currentSchedule != null) {
                    a.bindScheduleDays(MainActivity.currentSchedule);
                } else if (Flags.scheduleUrl != null) {
                    MainActivity.lastScheduleLoadTime = SystemClock.elapsedRealtime();
                    new Thread(new MultiTaskRunnable(a, Flags.scheduleUrl, new WeakReference<>(a), 7),
                            "schedule-fetch").start();
                }
                break;
            }
            case 1:
                a.loadWeather();
                break;
            case 4: {
                // Still paused: the session is over, so the status override and the hold go.
                if (!MainActivity.isPlaying() && !MainActivity.isLoading()) {
                    MainActivity.playStartTime = 0L;
                    MainActivity.statusOverride = null;
                    PlaybackGuard guard = PlaybackGuard.get(a);
                    guard.holdUntil = 0L;
                    guard.refresh();
                }
                a.updatePlaybackUi();
                break;
            }
            case 6: {
                int tab = a.pager == null ? 0 : a.getTabIdAt(a.pager.getCurrentItem());
                a.showsEnabled = a.fifthTabLabel != null && ShowsRepository.isEnabled()
                        && ShowsRepository.load(a) != null;
                if (a.pager != null) a.refreshTabs(tab);
                if (a.showsPage != null) a.showsPage.refresh();
                a.updateNowPlayingViews();
                break;
            }
            case 7:
                a.syncVolumeSeekBar();
                break;
            default:
                break;
        }
    }
}
