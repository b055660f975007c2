/*
 * A key of view-model creation extras (lifecycle's CreationExtras.Key); kind tells the keys apart
 * (14 saved-state registry owner, 15 default arguments, 20 view-model key) and names the key in
 * toString.
 */
package unnamed;

import androidx.lifecycle.viewmodel.CreationExtras;

public final class ExtrasKey implements CreationExtras.Key {
    public final int kind;

    public ExtrasKey(int kind) {
        this.kind = kind;
    }

    @Override
    public String toString() {
        return "ExtrasKey(" + kind + ")";
    }
}
