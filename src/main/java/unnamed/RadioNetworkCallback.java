/*
 * Network callback of the RadioService (owner). A lost default network marks the connection as
 * lost; a network that comes (back) posts DispatchRunnable kind 3 to the main thread, which
 * reconnects when playback was interrupted.
 */
package unnamed;

import android.net.ConnectivityManager;
import android.net.Network;

import com.app.classsicradio.services.RadioService;

public final class RadioNetworkCallback extends ConnectivityManager.NetworkCallback {
    public final Object owner;

    public RadioNetworkCallback(Object owner) {
        this.owner = owner;
    }

    @Override
    public void onAvailable(Network network) {
        RadioService service = (RadioService) this.owner;
        service.mainHandler.post(new DispatchRunnable(3, this, false));
    }

    @Override
    public void onLost(Network network) {
        RadioService service = (RadioService) this.owner;
        service.mainHandler.post(() -> {
            if (service.playRequested) service.connectionLost = true;
        });
    }
}
