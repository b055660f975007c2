/*
 * Adapts one captured call into a listener callback, so it can be queued and later run once per
 * registered listener. The kind fixed at construction chooses the target: kind 0 forwards an
 * analytics event time, payload and timestamp to AnalyticsListener.onRenderedFirstFrame, and every other
 * kind forwards to rn0.a.
 */
package unnamed;

import androidx.media3.common.util.ListenerSet;
import androidx.media3.exoplayer.analytics.AnalyticsListener;

import yads.ob3;

public final class ListenerEvent implements ListenerSet.Event, ob3 {
    public final int kind;
    public final Object target;
    public final Object payload;
    public final long timestamp;

    @Override
    public final void invoke(Object obj) {
        // The cast types depend on kind; a target or listener of the wrong type for the chosen
        // kind throws ClassCastException.
        switch (kind) {
            case 0:
                AnalyticsListener.EventTime eventTime = (AnalyticsListener.EventTime) target;
                AnalyticsListener analyticsListener = (AnalyticsListener) obj;
                analyticsListener.onRenderedFirstFrame(eventTime, payload, timestamp);
                return;
            default:
                yads.cf eventListRef = (yads.cf) target;
                yads.ef listener = (yads.ef) obj;
                yads.rn0.a(eventListRef, payload, timestamp, listener);
                return;
        }
    }

    /**
     * Argument order differs from field order: the kind comes last, after target, payload and
     * timestamp.
     */
    public ListenerEvent(Object target, Object payload, long timestamp, int kind) {
        this.kind = kind;
        this.target = target;
        this.payload = payload;
        this.timestamp = timestamp;
    }
}
