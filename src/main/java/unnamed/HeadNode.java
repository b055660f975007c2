/*
 * A node of a lock-free linked list (kotlinx.coroutines' LockFreeLinkedListNode, reduced to what
 * SelectAtomicOperation uses): next holds the following node or an operation installed in its
 * place and is changed only through the updater c; f(next) finishes an insertion by pointing the
 * following node's prev back here while this node still links to it.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

public class HeadNode {
    public static final AtomicReferenceFieldUpdater c =
            AtomicReferenceFieldUpdater.newUpdater(HeadNode.class, Object.class, "next");
    private static final AtomicReferenceFieldUpdater prevUpdater =
            AtomicReferenceFieldUpdater.newUpdater(HeadNode.class, HeadNode.class, "prev");

    public volatile Object next = this;
    public volatile HeadNode prev = this;

    public final void f(HeadNode following) {
        while (true) {
            HeadNode oldPrev = following.prev;
            // Another insertion after this node has already moved on; nothing left to fix.
            if (c.get(this) != following) {
                return;
            }
            if (prevUpdater.compareAndSet(following, oldPrev, this)) {
                return;
            }
        }
    }
}
