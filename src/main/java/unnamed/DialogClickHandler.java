/*
 * Handles dialog clicks for several screens, with the action chosen by kind and target and payload
 * cast to what it needs. Kind 0 arms a sleep timer from a SeekBar through AlarmManager and saved
 * preferences, and kind 1 cancels it. Kind 2 switches the app language, kind 3 deletes a recording
 * file, and any other kind applies a picked Option. The casts are unchecked, so a handler built
 * with the wrong objects for its kind fails with ClassCastException on click.
 */
package unnamed;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Build;
import android.os.CountDownTimer;
import android.widget.SeekBar;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.core.os.LocaleListCompat;

import com.app.classsicradio.R;
import com.app.classsicradio.activities.MainActivity;
import com.app.classsicradio.activities.RecordingsActivity;
import com.app.classsicradio.models.Recording;
import com.app.classsicradio.utils.SleepTimeReceiver;

import java.io.File;

public final class DialogClickHandler implements DialogInterface.OnClickListener {
    public final int kind;
    public final Object target;
    public final Object payload;

    public DialogClickHandler(Object target, Object payload, int kind) {
        this.kind = kind;
        this.target = target;
        this.payload = payload;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        switch (kind) {
            case 0: {
                MainActivity activity = (MainActivity) target;
                SeekBar seek = (SeekBar) payload;
                // The value is in minutes, and a SeekBar left at 0 still gives a one-minute timer.
                int progressMin = Math.max(1, seek.getProgress());
                if (activity.sleepTimerStore.isSleepTimerEnabled()) {
                    // Any existing timer is cancelled first so only one alarm stays pending.
                    activity.cancelSleepTimer();
                }
                // Minutes become a wall-clock deadline: 15 minutes is now plus 900000 ms, and the
                // long multiplier keeps the product out of int range.
                long triggerAtMs = System.currentTimeMillis() + (progressMin * 60000L);
                activity.sleepTimerStore.setSleepTimer(true, triggerAtMs, progressMin);
                Intent intent = new Intent(activity, SleepTimeReceiver.class);
                // The minute count doubles as the request code; the intent is one-shot and
                // immutable.
                PendingIntent pending = PendingIntent.getBroadcast(activity.getApplicationContext(), progressMin, intent,
                        PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_IMMUTABLE);
                AlarmManager am = (AlarmManager) activity.getSystemService(Context.ALARM_SERVICE);
                if (am != null) {
                    // From API 31, exact alarms need permission, and without it the exact call
                    // throws SecurityException. In that case an inexact alarm that may still fire
                    // while idle is used.
                    if (Build.VERSION.SDK_INT >= 31 && !am.canScheduleExactAlarms()) {
                        am.setAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, triggerAtMs, pending);
                    } else {
                        am.setExactAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, triggerAtMs, pending);
                    }
                }
                Toast.makeText(activity, activity.getString(R.string.sleep_timer_set, progressMin), Toast.LENGTH_SHORT).show();
                activity.updateTimerLabels();
                break;
            }
            case 1: {
                MainActivity activity = (MainActivity) target;
                CountDownTimer[] holder = (CountDownTimer[]) payload;
                // The timer sits in a one-element array that other code can refill, and the slot
                // may be empty, hence the null check.
                CountDownTimer timer = holder[0];
                if (timer != null) {
                    timer.cancel();
                }
                activity.cancelSleepTimer();
                activity.updateTimerLabels();
                break;
            }
            case 2: {
                Context activity = (MainActivity) target;
                String[] langCodes = (String[]) payload;
                dialog.dismiss();
                // which is the chosen row and indexes the language code array directly.
                String newLang = langCodes[which];
                // Nothing is stored or applied when the choice matches the saved language.
                if (!newLang.equals(AppHelpers.currentLanguage(activity))) {
                    AppHelpers.currentLanguage = newLang;
                    // commit writes synchronously, so the new value is stored before the locale is
                    // applied.
                    activity.getApplicationContext().getSharedPreferences("app_settings", Context.MODE_PRIVATE).edit()
                            .putString("app_lang", newLang).commit();
                    // An empty code is passed as the empty locale list instead of being parsed as a
                    // tag.
                    if (newLang.isEmpty()) {
                        AppCompatDelegate.setApplicationLocales(LocaleListCompat.getEmptyLocaleList());
                    } else {
                        AppCompatDelegate.setApplicationLocales(LocaleListCompat.forLanguageTags(newLang));
                    }
                }
                break;
            }
            case 3: {
                RecordingsActivity activity = (RecordingsActivity) target;
                Recording recording = (Recording) payload;
                // The list and adapter change only when the file was actually deleted, keeping the
                // screen in step with storage.
                if (new File(recording.getPath()).delete()) {
                    activity.recordings.remove(recording);
                    activity.adapter.notifyDataSetChanged();
                    Toast.makeText(activity, R.string.recording_deleted, Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(activity, R.string.delete_failed, Toast.LENGTH_SHORT).show();
                }
                break;
            }
            default: {
                OptionPicker picker = (OptionPicker) target;
                Option option = (Option) payload;
                Objects2.applyOption(picker.target, option.value);
                break;
            }
        }
    }
}
