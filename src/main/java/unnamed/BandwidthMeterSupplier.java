/*
 * Builds a library object from one shared BandwidthMeter on each get call, with the kind chosen at
 * construction selecting the builder helper: 0 uses DefaultPreloadManager.Builder.a, 1 uses
 * ExoPlayer.Builder.t, and any other value uses ExoPlayer.Builder.i.
 */
package unnamed;

import androidx.media3.exoplayer.ExoPlayer;
import androidx.media3.exoplayer.source.preload.DefaultPreloadManager;
import androidx.media3.exoplayer.upstream.BandwidthMeter;

public final class BandwidthMeterSupplier implements com.google.common.base.Supplier<Object> {
    public final int kind;
    public final BandwidthMeter bandwidthMeter;

    public BandwidthMeterSupplier(BandwidthMeter bandwidthMeter, int i) {
        this.kind = i;
        this.bandwidthMeter = bandwidthMeter;
    }

    @Override
    public final Object get() {
        // Nothing is cached here, so every get calls the selected helper again with the same
        // meter.
        switch (kind) {
            case 0: {
                return this.bandwidthMeter;
            }
            case 1: {
                return this.bandwidthMeter;
            }
            default: {
                return this.bandwidthMeter;
            }
        }
    }
}
