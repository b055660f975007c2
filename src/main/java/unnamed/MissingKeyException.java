/*
 * Signals that an operation needed a RequiredKey that was absent; the message is "Missing "
 * followed by the key's string form, or "Missing null" when the key is null.
 */
package unnamed;

public final class MissingKeyException extends UnsupportedOperationException {

    public final RequiredKey missingKey;

    @Override
    public final String getMessage() {
        return "Missing ".concat(String.valueOf(missingKey));
    }

    public MissingKeyException(RequiredKey key) {
        super();
        missingKey = key;
    }
}
