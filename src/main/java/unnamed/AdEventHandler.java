/*
 * One object plays several unrelated callback roles, and mode picks the role for each instance. Ad
 * load and failure callbacks update an interstitial or banner loader held in target. A view-backed
 * instance hides the soft keyboard, and a list-backed instance collects spread elements. Other
 * roles remap a task's error, expose a held value or send a one-way binder call. The constructor
 * that is used gives target the type that the chosen role's methods later cast it to.
 */
package unnamed;

import android.os.Build;
import android.os.Handler;
import android.os.Parcel;
import android.os.SystemClock;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.yandex.mobile.ads.banner.BannerAdEventListener;
import com.yandex.mobile.ads.common.AdRequestError;
import com.yandex.mobile.ads.common.ImpressionData;
import com.yandex.mobile.ads.interstitial.InterstitialAd;
import com.yandex.mobile.ads.interstitial.InterstitialAdLoadListener;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.concurrent.ExecutorService;

public class AdEventHandler implements InterstitialAdLoadListener, BannerAdEventListener, com.google.common.base.Supplier<Object>, RemoteCallHandler {
    // Selects which of the combined behaviours this instance serves; target is cast accordingly.
    public final int mode;
    /**
     * Every role shares this field, and its runtime type must match what the current mode's
     * methods cast it to.
     */
    public Object target;

    /**
     * Builds a mode 1 instance around the view. On API 30 and later, target is a
     * KeyboardInsetsController bound to the view; earlier, it is a mode 0 instance whose target is
     * the view itself, which is the shape hideKeyboard reads.
     */
    public AdEventHandler(View view) {
        this.mode = 1;
        if (Build.VERSION.SDK_INT >= 30) {
            KeyboardInsetsController controller = new KeyboardInsetsController(0, view);
            controller.view = view;
            target = controller;
        } else {
            target = new AdEventHandler(0, view);
        }
    }

    public AdEventHandler(int mode) {
        this.mode = mode;
        // Mode 4 leaves target null; every other mode starts with an empty list of initial
        // capacity 2, the buffer that spreadInto appends to.
        switch (mode) {
            case 4 -> {
            }
            default -> this.target = new ArrayList<>(2);
        }
    }

    public AdEventHandler(int mode, Object target) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public void onImpression(ImpressionData data) {
    }

    @Override
    public void onAdLoaded(InterstitialAd ad) {
        // Interstitial success clears the loading flag and the failure timestamp and keeps the ad
        // in the loader.
        InterstitialManager loader = (InterstitialManager) target;
        loader.loading = false;
        loader.lastFailureTime = 0L;
        loader.interstitialAd = ad;
    }

    @Override
    public void onAdFailedToLoad(AdRequestError error) {
        switch (mode) {
            // Mode 6 treats target as the interstitial loader and stamps the failure with
            // elapsedRealtime, a monotonic clock unaffected by wall-clock changes.
            case 6 -> {
                error.getCode();
                error.getDescription();
                InterstitialManager outer = (InterstitialManager) this.target;
                outer.loading = false;
                outer.lastFailureTime = SystemClock.elapsedRealtime();
            }
            // Any other mode treats target as a banner loader.
            default -> {
                final BannerAdLoader loader = (BannerAdLoader) this.target;
                loader.loadingAd = false;
                error.getCode();
                error.getDescription();
                RetryRunnable retry = loader.retryRunnable;
                Handler handler = loader.mainHandler;
                // A retry is posted only while the loader is started, has no ad loaded and has no
                // retry pending, and at most twice: retryCount goes 0 to 1, then 1 to 2, and at 2
                // nothing more is posted.
                if (loader.started && !loader.loaded && !loader.retryScheduled) {
                    int i = loader.retryCount;
                    if (i < 2) {
                        loader.retryCount = i + 1;
                        loader.retryScheduled = true;
                        // Removing first leaves a single pending copy of the retry, which runs
                        // 90000 ms (90 seconds) after this failure.
                        handler.removeCallbacks(retry);
                        handler.postDelayed(retry, 90000L);
                    }
                }
            }
        }
    }

    @Override
    public void onAdLoaded() {
        BannerAdLoader loader = (BannerAdLoader) this.target;
        // Banner success marks the loader loaded, cancels any pending retry and clears
        // retryScheduled, so the failure path's guard sees no retry pending.
        loader.loadingAd = false;
        loader.loaded = true;
        loader.mainHandler.removeCallbacks(loader.retryRunnable);
        loader.retryScheduled = false;
        loader.unregisterNetworkCallback();
        // If the hosting activity was destroyed while the ad loaded, the loader is destroyed
        // instead of the banner view being touched.
        if (loader.activity.isDestroyed()) {
            loader.destroy();
            return;
        }
        View view = loader.bannerView;
        // The follow-up is posted to the banner view, so it runs later on that view's message
        // queue rather than inside this callback.
        if (view != null) view.post(new ViewRunnable(this, view, 10));
    }

    @Override
    public void onAdClicked() {
    }

    public void hideKeyboard() {
        // The window token comes from the view held in target; a null target does nothing.
        final View view = (View) this.target;
        if (view != null) {
            ((InputMethodManager) view.getContext().getSystemService("input_method"))
                    .hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    public Task handleTaskError(Task taskCopy) {
        AppSetHelper helper = (AppSetHelper) target;
        // Successful tasks, canceled tasks and failures other than ApiException come
        // back unchanged.
        if (!taskCopy.isSuccessful() && !taskCopy.isCanceled()) {
            Exception exception = taskCopy.getException();
            if (exception instanceof ApiException apiException) {
                int statusCode = apiException.getStatusCode();
                // Codes 43001, 43002, 43003 and 17 switch to the helper in helper.delegate, whose
                // own delegate is the executor that runs the new attempt; the caller receives that
                // new task.
                if (statusCode != 43001 && statusCode != 43002 && statusCode != 43003 && statusCode != CommonStatusCodes.API_NOT_CONNECTED) {
                    // Codes 43000 and 15 become a fresh failed task with a readable message, and
                    // any other code passes the original task through.
                    if (statusCode == 43000) {
                        Exception e = new Exception(
                                "Failed to get app set ID due to an internal error. Please try again later.");
                        TaskCompletionSource task = new TaskCompletionSource();
                        task.setException(e);
                        return task.getTask();
                    }
                    if (statusCode == CommonStatusCodes.TIMEOUT) {
                        Exception e = new Exception(
                                "The operation to get app set ID timed out. Please try again later.");
                        TaskCompletionSource task = new TaskCompletionSource();
                        task.setException(e);
                        return task.getTask();
                    }
                    return taskCopy;
                } else {
                    final AppSetHelper fallback = (AppSetHelper) helper.delegate;
                    fallback.getClass();
                    TaskCompletionSource taskCompletionSource = new TaskCompletionSource();
                    ((ExecutorService) fallback.delegate).execute(new TaskRunnable(fallback, taskCompletionSource, 14));
                    return taskCompletionSource.getTask();
                }
            } else {
                return taskCopy;
            }
        } else {
            return taskCopy;
        }
    }

    /**
     * Throws any Throwable without declaring it, because the cast to T is erased and checks
     * nothing at runtime. It never returns; the RuntimeException return type lets callers write
     * throw rethrow(cause).
     */
    @SuppressWarnings("all")
    private static <T extends Throwable> RuntimeException rethrow(Throwable cause) throws T {
        throw (T) cause;
    }

    /**
     * A null e_obj adds nothing, and any type other than an array, Collection, Iterable or
     * Iterator throws UnsupportedOperationException naming the class.
     */
    public void spreadInto(Object e_obj) {
        ArrayList target = (ArrayList) this.target;
        if (e_obj == null) {
            return;
        }
        if (e_obj instanceof Object[] array) {
            int i = array.length;
            if (i > 0) {
                // Growing once avoids repeated resizes: spreading a 3-element array into a list of
                // size 2 reserves room for 5 first.
                target.ensureCapacity(target.size() + i);
                Collections.addAll(target, array);
            }
        } else {
            // Collection is tested before Iterable, so collections take the bulk addAll path.
            if (e_obj instanceof Collection<?> collection) {
                target.addAll(collection);
            } else if (e_obj instanceof Iterable<?> iterable) {
                for (Object e : iterable) {
                    target.add(e);
                }
            } else if (e_obj instanceof Iterator<?> it) {
                // The iterator is drained, so spreading it a second time adds nothing.
                while (it.hasNext()) {
                    Object e = it.next();
                    target.add(e);
                }
            } else {
                throw new UnsupportedOperationException(
                        "Don't know how to spread " + e_obj.getClass());
            }
        }
    }

    @Override
    public Object get() {
        // The holder's value is read on every call, not cached.
        return ((ValueHolder) target).value;
    }

    @Override
    public void accept(Object obj, Object obj2) {
        // Sends the params in target as binder transaction 1. The parcel holds the interface
        // token, then 0 for null params or 1 followed by the params. Flag 1 is FLAG_ONEWAY, so no
        // reply is read and the task completes with null once the call is sent.
        try {
            com.google.android.gms.common.internal.a client = (AppSetServiceClient) obj;
            TaskCompletionSource taskCompletionSource = (TaskCompletionSource) obj2;
            ServiceProxy proxy = (AppSetServiceProxy) client.p();
            AppSetRequestParams params = (AppSetRequestParams) target;
            Parcel data = Parcel.obtain();
            data.writeInterfaceToken(proxy.descriptor);
            if (params == null) {
                data.writeInt(0);
            } else {
                data.writeInt(1);
                params.writeToParcel(data, 0);
            }
            try {
                proxy.remote.transact(1, data, null, 1);
            } finally {
                // The finally block recycles the parcel even when transact throws.
                data.recycle();
            }
            taskCompletionSource.setResult(null);
        } catch (Throwable cause) {
            // Any failure, including checked exceptions from transact, propagates unchanged
            // through rethrow.
            throw rethrow(cause);
        }
    }
}
