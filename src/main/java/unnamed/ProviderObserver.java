/*
 * Restores the saved-state handles once the owner is created (lifecycle's
 * SavedStateHandleAttacher): on ON_CREATE it removes itself and has the provider take the
 * restored state. kind is the observer's role in AppUtils (4).
 */
package unnamed;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

public final class ProviderObserver implements LifecycleEventObserver {
    public final int kind;
    public final SavedStateHandlesProvider provider;

    public ProviderObserver(int kind, SavedStateHandlesProvider provider) {
        this.kind = kind;
        this.provider = provider;
    }

    @Override
    public void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
        if (event != Lifecycle.Event.ON_CREATE) {
            throw new IllegalStateException("Next event must be ON_CREATE, it was " + event);
        }
        source.getLifecycle().removeObserver(this);
        provider.performRestore();
    }
}
