/*
 * Reads the pool size once at class load from the kotlinx.serialization.json.pool.size system
 * property. A missing, unparsable or unreadable value yields 2097152.
 */
package unnamed;

public abstract class JsonPool {
    public static final int poolSize;

    static {
        Object result;
        try {
            String property = System.getProperty("kotlinx.serialization.json.pool.size");
            result = StringNumbers.toIntOrNull(property);
        } catch (Throwable error) {
            result = new FailureResult(error);
        }
        Integer size = (Integer) (result instanceof FailureResult ? null : result);
        poolSize = size != null ? size.intValue() : 2097152;
    }
}
