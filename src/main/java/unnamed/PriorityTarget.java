/*
 * Something whose priority can be changed after it was created (ScheduledTask).
 */
package unnamed;

public interface PriorityTarget {
    void setPriority(int priority);
}
