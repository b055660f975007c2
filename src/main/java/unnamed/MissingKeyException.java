/*
 * Signals that an operation needed a Feature that was absent; the message is "Missing "
 * followed by the key's string form, or "Missing null" when the key is null.
 */
package unnamed;

import com.google.android.gms.common.Feature;

public final class MissingKeyException extends UnsupportedOperationException {

    public final Feature missingKey;

    @Override
    public final String getMessage() {
        return "Missing ".concat(String.valueOf(missingKey));
    }

    public MissingKeyException(Feature key) {
        super();
        missingKey = key;
    }
}
