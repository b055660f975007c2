/*
 * Queues Runnables across threads without locks by keeping a reference to the current
 * LockFreeTaskQueueCore and changing it only by compare-and-set. Adds, removes and close all act on the
 * current segment. When that segment signals it can't serve the call, the reference is advanced to
 * queue.next() and the operation is retried on whatever segment is now current.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

import kotlinx.coroutines.internal.LockFreeTaskQueueCore;

public class LockFreeTaskQueue {
  public static final AtomicReferenceFieldUpdater stateUpdater =
      AtomicReferenceFieldUpdater.newUpdater(
          LockFreeTaskQueue.class, Object.class, "_cur$volatile");
  private volatile Object _cur$volatile = new LockFreeTaskQueueCore(8, false);

  public final boolean addTask(Runnable runnable) {
    while (true) {
      AtomicReferenceFieldUpdater updater = stateUpdater;
      LockFreeTaskQueueCore queue = (LockFreeTaskQueueCore) updater.get(this);
      int result = queue.addLast(runnable);
      // Result 0 means stored, 1 advances to the next segment and retries, and 2 returns false
      // without adding; any other value simply retries.
      if (result == 0) return true;
      if (result == 1) {
        LockFreeTaskQueueCore next = queue.next();
        // Spins until this thread swaps in next or sees that another thread has already moved the
        // reference.
        while (!updater.compareAndSet(this, queue, next) && updater.get(this) == queue) {}
        continue;
      }
      if (result == 2) return false;
    }
  }

  public final void close() {
    while (true) {
      AtomicReferenceFieldUpdater updater = stateUpdater;
      LockFreeTaskQueueCore queue = (LockFreeTaskQueueCore) updater.get(this);
      // Repeats, following next segments, until a segment's close() reports success.
      if (queue.close()) return;
      LockFreeTaskQueueCore next = queue.next();
      while (!updater.compareAndSet(this, queue, next) && updater.get(this) == queue) {}
    }
  }

  public final int size() {
    LockFreeTaskQueueCore queue = (LockFreeTaskQueueCore) stateUpdater.get(this);
    queue.getClass();
    return queue.getSize();
  }

  public final Object removeTask() {
    while (true) {
      AtomicReferenceFieldUpdater updater = stateUpdater;
      LockFreeTaskQueueCore queue = (LockFreeTaskQueueCore) updater.get(this);
      Object task = queue.removeFirstOrNull();
      // The marker means this segment yields no more tasks, so the reference moves on; any other
      // value is returned to the caller as is.
      if (task != LockFreeTaskQueueCore.REMOVE_FROZEN) return task;
      LockFreeTaskQueueCore next = queue.next();
      while (!updater.compareAndSet(this, queue, next) && updater.get(this) == queue) {}
    }
  }
}
