/*
 * Base of a scheduled task: the flags it was created with and the object it belongs to (may be
 * null). ScheduledTask builds it with flags 0 and no owner.
 */
package unnamed;

public abstract class TaskBase {
    protected final int flags;
    protected final Object owner;

    protected TaskBase(int flags, Object owner) {
        this.flags = flags;
        this.owner = owner;
    }
}
