/*
 * A segment of a lock-free linked list of segments (kotlinx.coroutines' Segment and
 * ConcurrentLinkedListNode): each has an id one above its predecessor's, next holds the following
 * segment, null at the tail, or AppUtils.closedSignal once the list is closed, and is changed only
 * through NEXT. A segment whose slots are all cleaned reports isRemoved and is unlinked by
 * remove(), which joins its nearest live neighbours.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

public abstract class SegmentBase {
    public static final AtomicReferenceFieldUpdater NEXT =
            AtomicReferenceFieldUpdater.newUpdater(SegmentBase.class, Object.class, "next");

    public final long id;
    public volatile Object next;
    public volatile SegmentBase prev;

    protected SegmentBase(long id, SegmentBase prev) {
        this.id = id;
        this.prev = prev;
    }

    public abstract boolean isRemoved();

    private SegmentBase nextSegment() {
        Object following = next;
        return following instanceof SegmentBase ? (SegmentBase) following : null;
    }

    /** Unlinks this removed segment; the tail stays linked so the list keeps its end. */
    public void remove() {
        while (true) {
            SegmentBase following = nextSegment();
            if (following == null) {
                return;
            }
            SegmentBase before = prev;
            while (before != null && before.isRemoved()) {
                before = before.prev;
            }
            SegmentBase after = following;
            while (after.isRemoved() && after.nextSegment() != null) {
                after = after.nextSegment();
            }
            after.prev = before;
            if (before != null) {
                before.next = after;
            }
            // Retry when a neighbour got removed meanwhile, so no removed segment stays linked.
            if (after.isRemoved() && after.nextSegment() != null) {
                continue;
            }
            if (before != null && before.isRemoved()) {
                continue;
            }
            return;
        }
    }
}
