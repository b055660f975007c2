/*
 * Back-press handler by kind; kind 2 is the recordings screen, which is left through the
 * interstitial ad (ResultCallback kind 25 closes it once the ad is done).
 */
package unnamed;

import android.app.Activity;

import androidx.activity.OnBackPressedCallback;

public final class OnBackCallback extends OnBackPressedCallback {
    public final Object target;
    public final int kind;

    public OnBackCallback(Object target, int kind) {
        super(true);
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void handleOnBackPressed() {
        if (kind == 2) {
            Activity activity = (Activity) target;
            InterstitialManager.getInstance(activity).showDialog(activity, new ResultCallback(25, activity));
        }
    }
}
