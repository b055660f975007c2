/*
 * Passes network-type changes from media3's NetworkTypeObserver to the bundled ads SDK's
 * yads.DefaultBandwidthMeter, which resets its estimate.
 */
package unnamed;

import androidx.media3.common.util.NetworkTypeObserver;

import yads.DefaultBandwidthMeter;

public final class NetworkChangeCallback implements NetworkTypeObserver.Listener {
    public final DefaultBandwidthMeter meter;

    public NetworkChangeCallback(DefaultBandwidthMeter meter) {
        this.meter = meter;
    }

    @Override
    public void onNetworkTypeChanged(int networkType) {
        meter.onNetworkTypeChanged(networkType);
    }
}
