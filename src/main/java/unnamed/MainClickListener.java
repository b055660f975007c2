/*
 * Click listener of the main screen's views, by kind: 0 play/pause; 1 and 7-10 the tab labels
 * (tabs 4, 0, 1, 2, 3) and 6 the mini player (back to the player tab); 2 the menu button (options
 * menu); 3 the sleep button (sleep-timer dialog); 4 the record button (starts or stops recording
 * the stream); 5 shares the current track; 11/12 volume up/down; 13 the frequency line (the
 * frequency list on tab 3); 14 the weather panel (next city); 15 the weather details button
 * (fetches the forecast again).
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.media.AudioManager;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.SeekBar;

import androidx.appcompat.app.AlertDialog;

import com.app.classicradio.R;
import com.app.classsicradio.activities.MainActivity;

/**
 * Routes each click by its kind to the MainActivity it holds, mostly by calling the activity's
 * methods or changing its shared fields (recorder flags, city index, forecast). The sleep dialog
 * is built here: a seek bar, buttons handled by DialogClickHandler, and a SleepCountdown that
 * rewrites the message once a second; DismissDispatcher gets the same one-slot timer holder.
 */
public final class MainClickListener implements View.OnClickListener {
    public final MainActivity activity;
    public final int kind;

    public MainClickListener(MainActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onClick(View v) {
        MainActivity a = activity;
        switch (kind) {
            case 0:
                a.togglePlayback();
                break;
            case 1:
                a.scrollToTab(4);
                break;
            case 2:
                a.openOptionsMenu();
                break;
            case 3:
                showSleepDialog(a);
                break;
            case 4: {
                AudioRecorder recorder = a.recorder;
                // With no recorder the record button does nothing, and the timer labels are not
                // refreshed either.
                if (recorder == null) break;
                if (recorder.recording) {
                    recorder.stop();
                    a.recordingActive = false;
                } else if (recorder.start()) {
                    a.recordingActive = true;
                    MainActivity.recordStartTime = System.currentTimeMillis();
                }
                // Runs after both the stop and the start branch, so the labels follow whichever
                // state the recorder is now in.
                a.updateTimerLabels();
                break;
            }
            case 5: {
                String artist;
                String title;
                // Both fields are read inside one block on the NowPlaying class lock, so code
                // holding the same lock cannot change one between the two reads.
                synchronized (NowPlaying.class) {
                    artist = NowPlaying.artist;
                    title = NowPlaying.title;
                }
                // For example, artist "A" and title "B" give "A – B"; an empty artist gives only
                // the title, and if both are empty the no_track string is used.
                String track = artist.isEmpty() ? title : artist + " \u2013 " + title;
                if (track.isEmpty()) track = a.getString(R.string.no_track);
                Intent send = new Intent(Intent.ACTION_SEND);
                send.setType("text/plain");
                send.putExtra(Intent.EXTRA_TEXT, a.getString(R.string.share_track_text, track));
                Objects2.startSafely(a, Intent.createChooser(send, a.getString(R.string.share_track)));
                break;
            }
            // Kinds 6 and 7 both open tab 0, and kinds 10 and 13 both open tab 3.
            case 6:
            case 7:
                a.scrollToTab(0);
                break;
            case 8:
                a.scrollToTab(1);
                break;
            case 9:
                a.scrollToTab(2);
                break;
            case 10:
            case 13:
                a.scrollToTab(3);
                break;
            case 11:
            case 12: {
                // Without an audio manager the volume stays as it is, but the seek bar is still
                // synced afterwards.
                if (a.audioManager != null) {
                    a.audioManager.adjustStreamVolume(AudioManager.STREAM_MUSIC,
                            kind == 11 ? AudioManager.ADJUST_RAISE : AudioManager.ADJUST_LOWER, 0);
                }
                a.syncVolumeSeekBar();
                break;
            }
            case 14: {
                // With no cities the click does nothing, which also keeps the modulo below from
                // dividing by zero.
                if (a.cities.isEmpty()) break;
                // Wraps around: with 3 cities, index 2 becomes 0.
                a.cityIndex = (a.cityIndex + 1) % a.cities.size();
                SharedPreferences prefs = a.getSharedPreferences("app_settings", Context.MODE_PRIVATE);
                prefs.edit().putString("weather_city", ((City) a.cities.get(a.cityIndex)).name).apply();
                // The previous city's forecast is dropped before the text refresh and the reload.
                a.forecast = null;
                a.updateFrequencyText();
                if (a.cityAdapter != null) a.cityAdapter.notifyDataSetChanged();
                a.loadWeather();
                break;
            }
            case 15:
                a.loadWeather();
                break;
            default:
                break;
        }
    }

    /**
     * Minutes on a seek bar (1-120); OK arms the timer (DialogClickHandler 0). With a timer
     * running, the message counts its time down and "Turn off" cancels it (DialogClickHandler 1).
     */
    static void showSleepDialog(MainActivity a) {
        SeekBar seek = new SeekBar(a);
        // The bar can reach 0 even though the doc says 1-120; onTick shows at least 1 minute. The
        // first message uses the starting value of 30.
        seek.setMax(120);
        seek.setProgress(30);
        int pad = (int) (20 * a.getResources().getDisplayMetrics().density);
        seek.setPadding(pad, pad, pad, pad);
        // A one-slot array lets the dismiss listener and the Turn off handler, both created before
        // the timer exists, reach the timer once it is stored.
        CountDownTimer[] holder = new CountDownTimer[1];
        AlertDialog.Builder builder = new AlertDialog.Builder(a)
                .setTitle(R.string.sleep)
                .setMessage(a.getString(R.string.sleep_minutes, seek.getProgress()))
                .setView(seek)
                .setPositiveButton(R.string.ok, new DialogClickHandler(a, seek, 0))
                .setNegativeButton(R.string.cancel, null)
                .setOnDismissListener(new DismissDispatcher(0, holder));
        // Turn off appears only if a timer is already armed when the dialog opens.
        if (a.sleepTimerStore.isSleepTimerEnabled()) {
            builder.setNeutralButton(R.string.sleep_turn_off, new DialogClickHandler(a, holder, 1));
        }
        AlertDialog dialog = builder.create();
        holder[0] = new SleepCountdown(a, dialog, seek);
        dialog.show();
        // The countdown starts only after the dialog is shown, so its ticks update a visible
        // dialog.
        holder[0].start();
    }

    /** Refreshes the sleep dialog's message every second while it is open. */
    static final class SleepCountdown extends CountDownTimer {
        final MainActivity activity;
        final AlertDialog dialog;
        final SeekBar seek;

        SleepCountdown(MainActivity activity, AlertDialog dialog, SeekBar seek) {
            // Lasts one hour and ticks every second; onFinish restarts it, so ticks go on until
            // the timer is cancelled.
            super(60L * 60L * 1000L, 1000L);
            this.activity = activity;
            this.dialog = dialog;
            this.seek = seek;
        }

        @Override
        public void onTick(long millisUntilFinished) {
            SharedPreferences prefs = (SharedPreferences) activity.sleepTimerStore.data;
            // sleepTime is compared with the current epoch time; a missing key reads as 0, which
            // makes left negative and falls through to the minutes message.
            long left = prefs.getLong("sleepTime", 0L) - System.currentTimeMillis();
            if (activity.sleepTimerStore.isSleepTimerEnabled() && left > 0) {
                dialog.setMessage(activity.getString(R.string.sleep_remaining, MainActivity.formatDuration(left)));
            } else {
                // While no armed timer has time left, the message follows the bar as the user
                // drags it, reading at least 1 minute.
                dialog.setMessage(activity.getString(R.string.sleep_minutes, Math.max(1, seek.getProgress())));
            }
        }

        @Override
        public void onFinish() {
            start();
        }
    }
}
