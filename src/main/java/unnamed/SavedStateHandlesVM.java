/*
 * The view model that keeps the SavedStateHandles created for a ViewModelStoreOwner, by view-model
 * key (lifecycle's SavedStateHandlesVM).
 */
package unnamed;

import androidx.lifecycle.ViewModel;

import java.util.LinkedHashMap;

public final class SavedStateHandlesVM extends ViewModel {
    public final LinkedHashMap handles = new LinkedHashMap();
}
