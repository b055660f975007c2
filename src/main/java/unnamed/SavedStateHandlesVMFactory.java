/*
 * Creates the SavedStateHandlesVM of a store (it has no arguments).
 */
package unnamed;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

public final class SavedStateHandlesVMFactory implements ViewModelProvider.Factory {
    @Override
    public <T extends ViewModel> T create(Class<T> modelClass) {
        return modelClass.cast(new SavedStateHandlesVM());
    }
}
