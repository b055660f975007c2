/*
 * Saves and restores the state of all SavedStateHandles of one ViewModelStoreOwner under one
 * registry key (lifecycle's SavedStateHandlesProvider). performRestore takes the bundle the
 * registry restored, once; restoredState then holds the per-key bundles not yet handed to a
 * handle. saveState writes those plus the current state of every live handle.
 */
package unnamed;

import android.os.Bundle;

import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.savedstate.SavedStateRegistry;

import java.util.Map;

public final class SavedStateHandlesProvider implements SavedStateRegistry.SavedStateProvider {
    public static final String KEY = "androidx.lifecycle.internal.SavedStateHandlesProvider";

    private final SavedStateRegistry registry;
    private final ViewModelStoreOwner owner;
    private boolean restored;
    public Bundle restoredState;

    public SavedStateHandlesProvider(SavedStateRegistry registry, ViewModelStoreOwner owner) {
        this.registry = registry;
        this.owner = owner;
    }

    @Override
    public Bundle saveState() {
        Bundle out = new Bundle();
        if (restoredState != null) {
            out.putAll(restoredState);
        }
        for (Object entry : AppUtils.createSavedStateViewModel(owner).handles.entrySet()) {
            Map.Entry e = (Map.Entry) entry;
            Bundle saved = ((SavedStateHandle) e.getValue()).savedStateProvider().saveState();
            if (!saved.isEmpty()) {
                out.putBundle((String) e.getKey(), saved);
            }
        }
        restored = false;
        return out;
    }

    public void performRestore() {
        if (restored) {
            return;
        }
        Bundle merged = new Bundle();
        if (restoredState != null) {
            merged.putAll(restoredState);
        }
        Bundle fromRegistry = registry.consumeRestoredStateForKey(KEY);
        if (fromRegistry != null) {
            merged.putAll(fromRegistry);
        }
        restoredState = merged;
        restored = true;
    }
}
