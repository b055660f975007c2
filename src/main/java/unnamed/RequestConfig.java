/*
 * The settings a request is made with; RequestContinuation keeps them across a suspension.
 */
package unnamed;

public interface RequestConfig {
}
