/*
 * A link in the AppSet-ID client chain (AdEventHandler.handleTaskError): delegate is the next
 * helper, or for the local fallback the ExecutorService it runs on. The fallback keeps one random
 * app-scoped id for the process.
 */
package unnamed;

import java.util.UUID;

public final class AppSetHelper {
    public Object delegate;
    private String localId;

    public AppSetHelper(Object delegate) {
        this.delegate = delegate;
    }

    public synchronized String localId() {
        if (localId == null) localId = UUID.randomUUID().toString();
        return localId;
    }
}
