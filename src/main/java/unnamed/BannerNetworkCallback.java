/*
 * Default-network callback BannerAdLoader registers while its host is started: when a network
 * becomes available and no banner has loaded yet, the load is tried again on the main thread
 * (the callback itself arrives on a system thread).
 */
package unnamed;

import android.net.ConnectivityManager;
import android.net.Network;

public final class BannerNetworkCallback extends ConnectivityManager.NetworkCallback {
    public final int kind;
    public final BannerAdLoader loader;

    public BannerNetworkCallback(int kind, BannerAdLoader loader) {
        this.kind = kind;
        this.loader = loader;
    }

    @Override
    public void onAvailable(Network network) {
        loader.mainHandler.post(() -> {
            if (!loader.loaded) loader.loadAdIfVisible();
        });
    }
}
