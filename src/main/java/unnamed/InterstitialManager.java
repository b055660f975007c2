/*
 * The app-wide interstitial ad: start() preloads one (AdEventHandler mode 6 records the result in
 * loading/lastFailureTime/interstitialAd), and showDialog shows it when the user leaves a screen,
 * running the callback once the ad is dismissed or could not be shown, or at once when no ad is
 * ready. After a failed load, start() waits RETRY_AFTER_MS before asking again.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.os.SystemClock;

import com.app.classicradio.BuildConfig;
import com.yandex.mobile.ads.common.AdError;
import com.yandex.mobile.ads.common.AdRequestConfiguration;
import com.yandex.mobile.ads.common.ImpressionData;
import com.yandex.mobile.ads.interstitial.InterstitialAd;
import com.yandex.mobile.ads.interstitial.InterstitialAdEventListener;
import com.yandex.mobile.ads.interstitial.InterstitialAdLoader;

public final class InterstitialManager {
    public static final long RETRY_AFTER_MS = 60_000L;

    private static InterstitialManager instance;

    public final Context context;
    public final InterstitialAdLoader loader;
    public boolean loading;
    /** elapsedRealtime of the last failed load, 0 after a success. */
    public long lastFailureTime;
    /** The loaded ad waiting to be shown, or null. */
    public InterstitialAd interstitialAd;

    private InterstitialManager(Context context) {
        this.context = context;
        this.loader = new InterstitialAdLoader(context);
        loader.setAdLoadListener(new AdEventHandler(6, this));
    }

    /** One manager per application (a new application, as in tests, gets a fresh one). */
    public static synchronized InterstitialManager getInstance(Context context) {
        Context app = context.getApplicationContext();
        if (instance == null || instance.context != app) instance = new InterstitialManager(app);
        return instance;
    }

    /** Preloads an ad unless one is ready, loading, or the last failure is too recent. */
    public void start() {
        if (loading || interstitialAd != null) return;
        if (lastFailureTime != 0L && SystemClock.elapsedRealtime() - lastFailureTime < RETRY_AFTER_MS) return;
        loading = true;
        loader.loadAd(new AdRequestConfiguration.Builder(BuildConfig.YANDEX_INTERSTITIAL_ID).build());
    }

    /** Shows the ready ad over activity, then runs callback; without an ad runs it at once. */
    public void showDialog(Activity activity, Runnable callback) {
        InterstitialAd ad = interstitialAd;
        if (ad == null || activity.isFinishing()) {
            callback.run();
            start();
            return;
        }
        interstitialAd = null;
        ad.setAdEventListener(new ShowListener(this, callback));
        ad.show(activity);
    }

    /** Runs the screen's callback once, when the shown ad goes away or fails to show. */
    static final class ShowListener implements InterstitialAdEventListener {
        private final InterstitialManager manager;
        private Runnable callback;

        ShowListener(InterstitialManager manager, Runnable callback) {
            this.manager = manager;
            this.callback = callback;
        }

        private void finish() {
            Runnable pending = callback;
            callback = null;
            if (pending != null) pending.run();
            manager.start();
        }

        @Override
        public void onAdShown() {
        }

        @Override
        public void onAdFailedToShow(AdError error) {
            finish();
        }

        @Override
        public void onAdDismissed() {
            finish();
        }

        @Override
        public void onAdClicked() {
        }

        @Override
        public void onAdImpression(ImpressionData data) {
        }
    }
}
