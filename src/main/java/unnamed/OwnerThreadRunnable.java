/*
 * Pairs a TaskOwner with an exclusive owner thread kept by AbstractOwnableSynchronizer. The static
 * setter records the thread, run() does nothing, and toString reports the owner.
 */
package unnamed;

import java.util.concurrent.locks.AbstractOwnableSynchronizer;

public final class OwnerThreadRunnable extends AbstractOwnableSynchronizer implements Runnable {
    public final TaskOwner owner;

    public OwnerThreadRunnable(TaskOwner owner) {
        this.owner = owner;
    }

    /**
     * Static because setExclusiveOwnerThread is protected. Passing null clears the recorded owner
     * thread.
     */
    public static void setOwnerThread(OwnerThreadRunnable runnable, Thread thread) {
        runnable.setExclusiveOwnerThread(thread);
    }

    @Override
    public final void run() {}

    @Override
    public final String toString() {
        return owner.toString();
    }
}
