/*
 * Marker for one of the bundled ads SDK's callback roles MultiDispatcher plays.
 */
package unnamed;

public interface DispatchCallback {
}
