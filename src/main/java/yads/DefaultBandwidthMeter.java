/*
 * Tracks a bitrate estimate whose starting value depends on the current network type, looked up
 * from bitrateEstimates. When a context is given, the constructor gets the process-wide
 * NetworkTypeObserver, creating it on first use, reads its network type and registers a
 * NetworkChangeCallback that holds this meter. onNetworkTypeChanged is synchronized. It swaps in
 * the new type's initial estimate, reports the sample that was in progress through
 * eventDispatcher, then zeroes the sample counters and the SlidingPercentile.
 */
package yads;

import android.content.Context;

import java.util.Map;

import androidx.media3.common.util.Clock;
import androidx.media3.common.util.NetworkTypeObserver;
import androidx.media3.exoplayer.upstream.BandwidthMeter;
import androidx.media3.exoplayer.upstream.SlidingPercentile;

import com.google.common.collect.ImmutableList;
import com.google.common.collect.ImmutableMap;

import unnamed.NetworkChangeCallback;

public final class DefaultBandwidthMeter implements BandwidthMeter2, TransferListener {
    public static final ImmutableList<Long> INITIAL_BITRATES_OTHER = ImmutableList.of(2800000L, 2400000L, 1600000L, 1100000L, 950000L);

    public static final ImmutableList<Long> INITIAL_BITRATES_WIFI = ImmutableList.of(4800000L, 3100000L, 2100000L, 1500000L, 800000L);
    public static final ImmutableList<Long> INITIAL_BITRATES_2G = ImmutableList.of(1500000L, 1000000L, 730000L, 440000L, 170000L);
    public static final ImmutableList<Long> INITIAL_BITRATES_3G = ImmutableList.of(2200000L, 1400000L, 1100000L, 910000L, 620000L);
    public static final ImmutableList<Long> INITIAL_BITRATES_4G = ImmutableList.of(3000000L, 1900000L, 1400000L, 1000000L, 660000L);
    public static final ImmutableList<Long> INITIAL_BITRATES_5G = ImmutableList.of(6000000L, 4100000L, 3200000L, 1800000L, 1000000L);

    public final ImmutableMap<Integer, Long> bitrateEstimates;

    public final BandwidthMeter.EventListener.EventDispatcher eventDispatcher;
    public final boolean resetOnNetworkChange;
    public final SlidingPercentile slidingPercentile;
    public final Clock clock;

    public static DefaultBandwidthMeter instance;
    public int networkType;
    public long bitrateEstimate;
    public long sampleBytes;
    public long bytesSinceSample;
    public long lastSampleBytes;
    public long lastBitrateEstimate;
    public long sampleStartTimeMs;
    public int activeTransfers;

    /**
     * slidingWindowMaxWeight sizes the SlidingPercentile. resetOnNetworkTypeChange makes every
     * change of network type reset the estimate, not only a change away from type 0. A null ctx
     * fixes the type at 0 and registers no monitor.
     */
    public DefaultBandwidthMeter(Context ctx, Map<Integer, Long> bitratesMap, int slidingWindowMaxWeight, Clock clock, boolean resetOnNetworkTypeChange) {
        this.bitrateEstimates = ImmutableMap.copyOf(bitratesMap);
        this.eventDispatcher = new BandwidthMeter.EventListener.EventDispatcher();
        this.slidingPercentile = new SlidingPercentile(slidingWindowMaxWeight);
        this.clock = clock;
        this.resetOnNetworkChange = resetOnNetworkTypeChange;
        if (ctx != null) {
            NetworkTypeObserver monitor = NetworkTypeObserver.getInstance(ctx);
            // getInstance is synchronized, so concurrent constructions share one observer instead
            // of creating two.
            this.networkType = monitor.getNetworkType();
            this.bitrateEstimate = getInitialBitrate(this.networkType);
            monitor.register(new NetworkChangeCallback(this));
            return;
        }
        this.networkType = 0;
        this.bitrateEstimate = getInitialBitrate(0);
    }

    /**
     * Lookup goes to this type's entry, then type 0, then 1000000. For example, type 5 missing
     * with type 0 mapped to 2000000 gives 2000000, and if both are missing the result is 1000000.
     */
    public final long getInitialBitrate(int networkType) {
        Long num = bitrateEstimates.get(networkType);
        if (num == null) {
            num = bitrateEstimates.get(0);
        }
        return num != null ? num : 1000000L;
    }

    public final synchronized void onNetworkTypeChanged(int newType) {
        int lastType = networkType;
        // Without resetOnNetworkChange, only a move away from type 0 is handled: 0→2 updates the
        // estimate, while a later 2→3 is ignored. A repeat of the same type is always ignored.
        if ((lastType == 0 || resetOnNetworkChange) && lastType != newType) {
            networkType = newType;
            // network types 0, 1 and 8 keep the current estimate
            if (networkType == 1 || networkType == 0 || networkType == 8) {
                return;
            }
            bitrateEstimate = getInitialBitrate(networkType);
            long now = clock.elapsedRealtime();
            // Elapsed time counts only while transfers are active, and it is narrowed to int.
            int elapsedMs = activeTransfers > 0 ? (int) (now - sampleStartTimeMs) : 0;
            long bytes = sampleBytes;
            long estimate = bitrateEstimate;
            // If no time has passed, no bytes have arrived and the estimate has not changed since
            // the last report, no event is sent.
            if (elapsedMs != 0 || bytes != 0 || estimate != lastBitrateEstimate) {
                lastBitrateEstimate = estimate;
                eventDispatcher.bandwidthSample(elapsedMs, bytes, estimate);
            }
            // A new sample period starts now with every byte counter at zero, so bytes from the
            // old network are not counted toward the new one.
            sampleStartTimeMs = now;
            sampleBytes = 0L;
            lastSampleBytes = 0L;
            bytesSinceSample = 0L;
            // The window is emptied, so no sample from the previous network remains in it.
            slidingPercentile.reset();
        }
    }
}
