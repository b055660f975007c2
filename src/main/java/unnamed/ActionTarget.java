/*
 * What a DeferredAction calls later: kind 0 applies the target's change without animation
 * (apply(false)); the other kinds finish it.
 */
package unnamed;

public interface ActionTarget {
    void apply(boolean animate);

    void finish();
}
