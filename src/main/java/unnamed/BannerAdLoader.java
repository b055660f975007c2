/*
 * Shows a banner ad in a container that follows a host activity's lifecycle. createBannerView
 * sizes the container, adds the ad view and subscribes to the lifecycle. onStart then registers a
 * default network callback and calls loadAdIfVisible, which loads only when the view exists, the
 * loader is started, no load is in flight, the activity is alive, no disable deadline from shared
 * preferences is pending, and the container is shown with a width. onStop and destroy drop the
 * retry callback, layout listener and network callback again, and the boolean flags carry state
 * between these calls.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.os.Handler;
import android.os.Looper;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;

import com.yandex.mobile.ads.banner.BannerAdSize;
import com.yandex.mobile.ads.banner.BannerAdView;
import com.yandex.mobile.ads.common.AdRequest;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

/**
 * Loads and shows a Yandex Mobile Ads banner in a {@link LinearLayout}, following the lifecycle
 * of its host activity.
 */
public final class BannerAdLoader implements DefaultLifecycleObserver {

  private static final String TAG = "Yandex Ads";

  /**
   * KEY_DISABLED_UNTIL holds a millisecond deadline compared with System.currentTimeMillis, and a
   * missing entry reads as 0, which allows ads. KEY_BANNER_HEIGHT_DP holds a preferred banner
   * height in dp.
   */
  private static final String
          AD_SETTINGS_FILE = "ad_settings",
          KEY_DISABLED_UNTIL = "disabled_until",
          BANNER_AD_UNIT_ID = "YOUR_AD_UNIT_ID",
          BANNER_PREFS = "ad_slot",
          KEY_BANNER_HEIGHT_DP = "banner_h_dp";

  /** Main-thread handler used to schedule retry callbacks. */
  public final Handler mainHandler =
          new Handler(Looper.getMainLooper());

  /** The {@link BannerAdView} that renders the ad. */
  public BannerAdView bannerView = null;

  /** The container that the loader shows/hides and appends {@link #bannerView} to. */
  public final LinearLayout container;

  /** Activity checked for finishing/destroyed state before ad loads. */
  public final BaseActivity activity;

  /** Context used for SharedPreferences and ConnectivityManager. */
  public final BaseActivity context;

  /** Retry callback posted on {@link #mainHandler}. */
  public final RetryRunnable retryRunnable = new RetryRunnable(1, this);

  /**
   * Every path that removes retryRunnable from the handler also clears this flag.
   */
  public boolean retryScheduled = false;
  /**
   * Set just before loadAd and checked first in loadAdIfVisible, so a second load cannot start
   * while one is marked in flight. destroy clears it.
   */
  public boolean loadingAd = false;
  /**
   * Set by onStart, or by createBannerView when there is no activity. Cleared by onStop and
   * destroy. Loads require it.
   */
  public boolean started = false;
  public boolean destroyed = false;

  public int retryCount = 0;
  /** Set once a banner has loaded; failures after that post no retry (the SDK refreshes). */
  public boolean loaded = false;

  /**
   * Layout listener that triggers a load once the container is shown with a non-zero width.
   * Kept as a field so it can be removed again.
   */
  public BannerLayoutListener layoutListener = null;

  /** Network callback registered while the host is started. */
  public BannerNetworkCallback networkCallback = null;

  /**
   * The same activity serves as both the lifecycle-checked activity and the context for
   * preferences and system services.
   */
  public BannerAdLoader(LinearLayout container, BaseActivity activity) {
    this.container = container;
    this.context = activity;
    this.activity = activity;
  }

  @Override
  public final void onStop(LifecycleOwner source) {
    // The banner stays in the container but becomes invisible, keeping any loaded ad. Clearing
    // started and dropping the listeners keeps new loads from starting while stopped.
    started = false;
    mainHandler.removeCallbacks(retryRunnable);
    retryScheduled = false;
    removeLayoutListener();
    unregisterNetworkCallback();
    if (bannerView != null) bannerView.setVisibility(View.INVISIBLE);
  }

  @Override
  public final void onStart(LifecycleOwner source) {
    started = true;
    // Visibility is restored before the destroyed check, so the existing banner reappears even if
    // nothing more happens.
    if (bannerView != null) bannerView.setVisibility(View.VISIBLE);
    if (destroyed) return;
    // Register the network callback once
    if (networkCallback == null) {
      try {
        // The application context is used to get the service. Any failure leaves networkCallback
        // null, so the next onStart tries to register again.
        ConnectivityManager cm2 = (ConnectivityManager)
                context.getApplicationContext()
                        .getSystemService(Context.CONNECTIVITY_SERVICE);
        if (cm2 != null) {
          networkCallback = new BannerNetworkCallback(1, this);
          cm2.registerDefaultNetworkCallback(networkCallback);
        }
      } catch (Exception e) {
        Log.w(TAG, "registerNetworkCallback failed", e);
        networkCallback = null;
      }
    }
    // Attempt to load immediately if view is already ready
    loadAdIfVisible();
  }

  @Override
  public final void onDestroy(LifecycleOwner source) {
    destroy();
  }

  /**
   * Destroys the banner and releases all resources.
   */
  public final void destroy() {
    started = false;
    mainHandler.removeCallbacks(retryRunnable);
    retryScheduled = false;
    removeLayoutListener();
    unregisterNetworkCallback();
    // Removing the observer stops later lifecycle events from reaching this loader.
    if (activity != null) activity.getLifecycle().removeObserver(this);
    if (bannerView != null) {
      // Removal and destroy share one try block, so if removeView throws, bannerView.destroy() is
      // skipped, but the reference is still dropped below.
      try {
        container.removeView(bannerView);
        bannerView.destroy();
      } catch (Exception e) {
        Log.w(TAG, "Banner destroy failed", e);
      }
      bannerView = null;
    }
    destroyed = true;
    loadingAd = false;
  }

  /**
   * Creates the {@link BannerAdView}, adds it to the {@link #container},
   * and registers {@code this} with the activity's lifecycle.
   *
   * <p>Hides the container while ads are disabled by {@code ad_settings}.</p>
   */
  public final void createBannerView() {
    // A pending disable deadline hides the container and returns before any view exists. Because
    // loadAdIfVisible also needs bannerView, no ad loads until this method runs again after the
    // deadline.
    SharedPreferences adSettings = context.getSharedPreferences(AD_SETTINGS_FILE, Context.MODE_PRIVATE);
    if (System.currentTimeMillis() < adSettings.getLong(KEY_DISABLED_UNTIL, 0L)) {
      container.setVisibility(View.GONE);
      return;
    }
    // Repeat calls do nothing once a view exists, and a container that is already GONE never gets
    // a view.
    if (bannerView != null) return;
    if (container.getVisibility() == View.GONE) return;
    Context viewContext = container.getContext();
    // The height in dp comes from the stored value if it is positive, else from the sticky banner
    // height for the screen width in dp, clamped to 50..130 in both cases. It falls back to 60
    // when that height is not positive or computing it throws. For example, a stored 200 becomes
    // 130 and a stored 40 becomes 50.
    int storedDp = viewContext.getSharedPreferences(BANNER_PREFS, Context.MODE_PRIVATE).getInt(KEY_BANNER_HEIGHT_DP, 0);
    int heightDp;
    if (storedDp > 0) {
      heightDp = Math.max(50, Math.min(130, storedDp));
    } else {
      try {
        DisplayMetrics displayMetrics = viewContext.getResources().getDisplayMetrics();
        int calculated = BannerAdSize.sticky(viewContext,
                Math.round(displayMetrics.widthPixels / displayMetrics.density)).getHeight();
        if (calculated > 0) {
          heightDp = Math.max(50, Math.min(130, calculated));
        } else {
          heightDp = 60;
        }
      } catch (Throwable ignored) {
        heightDp = 60;
      }
    }
    float density = viewContext.getResources().getDisplayMetrics().density;
    // For example, 60 dp at density 2.75 gives 165 px. The minimum height reserves this space
    // before any ad arrives and is written only when it changes.
    int heightPx = Math.round(heightDp * density);
    if (container.getMinimumHeight() != heightPx) container.setMinimumHeight(heightPx);
    BannerAdView adView;
    try {
      // The view is built with the activity, while the sizing above used the container's context.
      adView = new BannerAdView(context);
      container.addView(adView);
      adView.setBannerAdEventListener(new AdEventHandler(7, this));
      bannerView = adView;
    } catch (Exception e) {
      Log.w(TAG, "Failed to create banner", e);
      return;
    }
    if (activity != null) activity.getLifecycle().addObserver(this);
    else { // No lifecycle owner: load right away
      started = true;
      loadAdIfVisible();
    }
  }

  /**
   * Removes the pending layout listener, if any.
   */
  public final void removeLayoutListener() {
    // The field is cleared even when removal throws, so a later loadAdIfVisible can register a
    // fresh listener.
    if (layoutListener == null) return;
    try {
      container.getViewTreeObserver().removeOnGlobalLayoutListener(layoutListener);
    } catch (Exception ignored) { /* view may already be detached during teardown */ }
    layoutListener = null;
  }

  /**
   * Triggers {@link BannerAdView#loadAd} if all pre-conditions are met:
   * <ul>
   *   <li>the banner view exists, the loader is started and no load is in flight;</li>
   *   <li>the activity is still alive (not finishing / destroyed);</li>
   *   <li>any active {@code ad_settings} disable period has elapsed;</li>
   *   <li>the container is on-screen and has non-zero width.</li>
   * </ul>
   *
   * <p>If the container is not yet shown, registers a layout listener to retry
   * on the next layout pass.</p>
   */
  public final void loadAdIfVisible() {
    // The cheap flag checks come before the activity state, the preference read and the layout
    // checks.
    if (bannerView == null || destroyed || loadingAd) return;
    if (!started) return;
    if (activity.isFinishing() || activity.isDestroyed()) return;
    SharedPreferences adSettings = context.getSharedPreferences(
            AD_SETTINGS_FILE, Context.MODE_PRIVATE);
    if (System.currentTimeMillis() < adSettings.getLong(KEY_DISABLED_UNTIL, 0L)) return;
    // A container that is hidden or not yet measured gets one layout listener, registered at most
    // once. This method never removes it on success. Only removeLayoutListener does that, from
    // onStop or destroy.
    if (!container.isShown() || container.getWidth() == 0) {
      if (layoutListener == null) {
        layoutListener = new BannerLayoutListener(1, this);
        container.getViewTreeObserver().addOnGlobalLayoutListener(layoutListener);
      }
      return;
    }
    // Pre-conditions met -- cancelling retry and loading.
    mainHandler.removeCallbacks(retryRunnable);
    retryScheduled = false;
    // Set before the request, so any further call returns at the first check until the flag is
    // cleared.
    loadingAd = true;
    // The ad size is fixed only on the first load, as a sticky size for the container width in dp,
    // with the screen width used if the width is 0. For example, 1080 px at density 3 gives 360
    // dp.
    if (bannerView.getAdSize() == null) {
      DisplayMetrics metrics = context.getResources().getDisplayMetrics();
      int w = container.getWidth();
      bannerView.setAdSize(BannerAdSize.sticky(context, Math.round((w == 0 ? metrics.widthPixels : w) / metrics.density)));
    }
    bannerView.loadAd(new AdRequest.Builder(BANNER_AD_UNIT_ID).build());
  }

  /**
   * Unregisters the network callback, if any.
   */
  public final void unregisterNetworkCallback() {
    // The field is cleared even if unregistering throws, so a later onStart registers a new
    // callback.
    if (networkCallback == null) return;
    try {
      ConnectivityManager cm2 =
              (ConnectivityManager) context.getApplicationContext()
                      .getSystemService(Context.CONNECTIVITY_SERVICE);
      if (cm2 != null) cm2.unregisterNetworkCallback(networkCallback);
    } catch (Exception ignored) { /* already unregistered or context invalid */ }
    networkCallback = null;
  }
}
