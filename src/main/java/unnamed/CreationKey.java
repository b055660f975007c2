/*
 * The creation-extras key under which the ViewModelStoreOwner is passed (kind 15).
 */
package unnamed;

import androidx.lifecycle.viewmodel.CreationExtras;

public final class CreationKey implements CreationExtras.Key {
    public final int kind;

    public CreationKey(int kind) {
        this.kind = kind;
    }

    @Override
    public String toString() {
        return "CreationKey(" + kind + ")";
    }
}
