/*
 * Adapts one appcompat activity to the host-callback, model-store, lifecycle, state-registry and
 * content-change interfaces by forwarding each query to that activity. The same activity is stored
 * in activity, owner and contextOwner, so all three always refer to one object. The constructor
 * also creates a fresh FragmentManager and a Handler. A Handler built with no argument binds to the
 * Looper of the constructing thread, so construction must happen on a thread that has a Looper.
 */
package unnamed;

import android.os.Handler;
import android.view.View;
import android.view.Window;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.savedstate.SavedStateRegistry;
import androidx.savedstate.SavedStateRegistryOwner;

/**
 * Host callbacks that delegate lifecycle, saved state, view model store and view lookups
 * to the wrapped activity.
 */
public final class ActivityOwner extends HostCallback implements ViewModelStoreOwner, LifecycleOwner, SavedStateRegistryOwner, ContentChangeListener {

    public final AppCompatActivity activity;
    public final FragmentManager dispatcher;
    public final AppCompatActivity owner;
    public final AppCompatActivity contextOwner;
    public final Handler handler;

    public ActivityOwner(AppCompatActivity activity) {
        this.activity = activity;
        Handler handler = new Handler();
        dispatcher = new FragmentManager() {
        };
        owner = activity;
        contextOwner = activity;
        this.handler = handler;
    }

    @Override
    public final void onContentChanged() {
    }

    @Override
    public final Lifecycle getLifecycle() {
        return activity.getLifecycle();
    }

    @Override
    public final SavedStateRegistry getSavedStateRegistry() {
        return activity.getSavedStateRegistry();
    }

    @Override
    public final ViewModelStore getViewModelStore() {
        return activity.getViewModelStore();
    }

    @Override
    public final View findViewById(int id) {
        return activity.findViewById(id);
    }

    /**
     * Returns true if the activity's window already has a decor view.
     */
    @Override
    public final boolean hasDecorView() {
        Window window = activity.getWindow();
        // peekDecorView, unlike getDecorView, never forces the decor view to be created, so this
        // check has no side effect on the window.
        return window != null && window.peekDecorView() != null;
    }
}
