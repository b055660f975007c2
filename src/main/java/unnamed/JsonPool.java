/*
 * Reads the pool size once at class load from the kotlinx.serialization.json.pool.size system
 * property. A missing, unparsable or unreadable value yields 2097152.
 */
package unnamed;

import kotlin.Result;
import kotlin.text.StringsKt;

public abstract class JsonPool {
    public static final int poolSize;

    static {
        Object result;
        try {
            String property = System.getProperty("kotlinx.serialization.json.pool.size");
            result = StringsKt.toIntOrNull(property);
        } catch (Throwable error) {
            result = new Result.Failure(error);
        }
        Integer size = (Integer) (result instanceof Result.Failure ? null : result);
        poolSize = size != null ? size.intValue() : 2097152;
    }
}
