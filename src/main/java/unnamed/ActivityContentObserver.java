/*
 * On every change notification, whatever selfChange says, asks MainActivity to resynchronise its
 * volume seek bar; the callbacks arrive on the supplied Handler's thread.
 */
package unnamed;

import android.database.ContentObserver;
import android.os.Handler;

import com.app.classsicradio.activities.MainActivity;

public final class ActivityContentObserver extends ContentObserver {
  public final MainActivity activity;

  public ActivityContentObserver(MainActivity activity, Handler handler) {
    super(handler);
    this.activity = activity;
  }

  @Override
  public final void onChange(boolean selfChange) {
    this.activity.syncVolumeSeekBar();
  }
}
