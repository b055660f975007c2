/*
 * Creation extras that can be filled in (lifecycle's MutableCreationExtras): extras maps each key
 * to its value.
 */
package unnamed;

import androidx.lifecycle.viewmodel.CreationExtras;

import java.util.LinkedHashMap;

public final class MutableCreationExtras extends CreationExtras {
    public final LinkedHashMap extras = new LinkedHashMap();

    @Override
    public Object get(CreationExtras.Key key) {
        return extras.get(key);
    }

    public void set(CreationExtras.Key key, Object value) {
        extras.put(key, value);
    }
}
