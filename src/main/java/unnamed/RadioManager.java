/*
 * Process-wide handle on the radio for screens that are not bound to the service themselves: the
 * recordings screen pauses the live stream through it before playing a recording.
 */
package unnamed;

import com.app.classsicradio.services.RadioService;

public final class RadioManager {
    private static RadioManager instance;

    private RadioManager() {
    }

    public static synchronized RadioManager getInstance() {
        if (instance == null) instance = new RadioManager();
        return instance;
    }

    /** Pauses the radio if the bound service is playing; true when it was paused. */
    public boolean pauseRadio() {
        RadioService service = RadioConnection.service;
        if (service != null && service.isPlaying()) {
            service.pause();
            return true;
        }
        return false;
    }
}
