/*
 * Something with a current state object that can change concurrently (a job's state); a
 * SelectAtomicOperation goes ahead only while the state is still the one it expects.
 */
package unnamed;

public interface StateSource {
    Object getState();
}
