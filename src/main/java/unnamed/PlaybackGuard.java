/*
 * Keeps the device awake for a while around playback changes (start-up, the exit dialog): while
 * the clock (elapsedRealtime) is before holdUntil, refresh holds a partial wake lock that lapses
 * by itself at holdUntil; after it, refresh lets the lock go.
 */
package unnamed;

import android.content.Context;
import android.os.PowerManager;
import android.os.SystemClock;

public final class PlaybackGuard {
    private static PlaybackGuard instance;

    public long holdUntil;
    private final PowerManager.WakeLock wakeLock;

    private PlaybackGuard(Context context) {
        PowerManager power = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
        wakeLock = power == null ? null : power.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, "classicradio:guard");
        if (wakeLock != null) wakeLock.setReferenceCounted(false);
    }

    public static synchronized PlaybackGuard get(Context context) {
        if (instance == null) instance = new PlaybackGuard(context.getApplicationContext());
        return instance;
    }

    public synchronized void refresh() {
        if (wakeLock == null) return;
        long left = holdUntil - SystemClock.elapsedRealtime();
        if (left > 0) {
            wakeLock.acquire(left);
        } else if (wakeLock.isHeld()) {
            wakeLock.release();
        }
    }

    public synchronized boolean isHeld() {
        return wakeLock != null && wakeLock.isHeld();
    }
}
