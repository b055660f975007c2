/*
 * Adapts one captured call into a listener callback, so it can be queued and later run once per
 * registered listener. The kind fixed at construction chooses the target: kind 0 forwards an
 * analytics event time, payload and timestamp to AnalyticsListener.onRenderedFirstFrame, and every other
 * kind forwards to rn0.a.
 */
package unnamed;

import androidx.media3.common.util.ListenerSet;
import androidx.media3.exoplayer.analytics.AnalyticsListener;
import androidx.media3.exoplayer.analytics.DefaultAnalyticsCollector;

import yads.ob3;

public final class ListenerEvent implements ListenerSet.Event, ob3 {
    public final int kind_forListenerSetEvent;
    public final Object target_refOrList;
    public final Object payload_iterObj;
    public final long timestamp;

    @Override
    public final void invoke(Object obj) {
        // The cast types depend on kind; a target or listener of the wrong type for the chosen
        // kind throws ClassCastException.
        switch (kind_forListenerSetEvent) {
            case 0:
                AnalyticsListener.EventTime eventTime = (AnalyticsListener.EventTime) target_refOrList;
                long j = timestamp;
                AnalyticsListener analyticsListener = (AnalyticsListener) obj;
                analyticsListener.onRenderedFirstFrame(eventTime, payload_iterObj, j);
                return;
            default:
                yads.cf eventListRef = (yads.cf) target_refOrList;
                long eventOffset = timestamp;
                yads.ef h = (yads.ef) obj;
                yads.rn0.a(eventListRef, payload_iterObj, eventOffset, h);
                return;
        }
    }

    /**
     * Argument order differs from field order: the kind comes last, after target, payload and
     * timestamp.
     */
    public ListenerEvent(Object obj, Object obj2, long j, int i) {
        this.kind_forListenerSetEvent = i;
        this.target_refOrList = obj;
        this.payload_iterObj = obj2;
        this.timestamp = j;
    }
}
