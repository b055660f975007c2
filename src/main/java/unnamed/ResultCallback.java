/*
 * Runnable that finishes a step for its target, by kind: 29 leaves the splash for the main
 * screen.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;

import com.app.classsicradio.activities.MainActivity;

public final class ResultCallback implements Runnable {
    public final int kind;
    public final Object target;

    public ResultCallback(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void run() {
        switch (kind) {
            case 29: {
                Activity splash = (Activity) target;
                splash.startActivity(new Intent(splash, MainActivity.class));
                splash.finish();
                break;
            }
            case 25: {
                // The recordings screen is left once the interstitial is done.
                ((Activity) target).finish();
                break;
            }
            case 12:
                // The chart refresh (MultiTaskRunnable kind 4) stored a new chart: show it.
                ((HitParadeView) target).loadChart();
                break;
            case 20:
                // The ads SDK has started (MyApplication): preload the interstitial shown when
                // the recordings screen is left.
                InterstitialManager.getInstance((android.content.Context) target).start();
                break;
            default:
                break;
        }
    }
}
