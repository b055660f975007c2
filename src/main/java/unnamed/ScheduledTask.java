/*
 * An abstract task base built with fixed arguments 0 and null; subclasses implement setPriority.
 */
package unnamed;

public abstract class ScheduledTask extends TaskBase implements PriorityTarget {
    protected ScheduledTask() {
        super(0, null);
    }

    public abstract void setPriority(int priority);
}
