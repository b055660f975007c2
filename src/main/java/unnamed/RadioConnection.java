/*
 * Process-wide holder of the bound RadioService. MainActivity starts and binds the service with
 * connection (a RadioServiceConnection) in onResume; while bound, service is the live instance the
 * screen reads its state from and sends play/pause/stop to.
 */
package unnamed;

import android.content.Context;

import com.app.classsicradio.services.RadioService;

public final class RadioConnection {
    public static volatile RadioService service;
    private static RadioConnection instance;

    public boolean bound;
    public final RadioServiceConnection connection = new RadioServiceConnection(this);

    public static synchronized RadioConnection getInstance() {
        if (instance == null) {
            instance = new RadioConnection();
        }
        return instance;
    }

    /** Unbinds when bound; the service keeps running if it was started. */
    public void unbind(Context context) {
        if (!this.bound) return;
        this.bound = false;
        try {
            context.unbindService(this.connection);
        } catch (IllegalArgumentException ignored) {
            // Already unbound by the system.
        }
        service = null;
    }
}
