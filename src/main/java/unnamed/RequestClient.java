/*
 * The client a RequestExecutor sends through; RequestContinuation keeps it across a suspension.
 */
package unnamed;

public interface RequestClient {
}
