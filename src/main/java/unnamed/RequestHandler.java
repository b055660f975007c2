/*
 * The handler that receives a request's response; RequestContinuation keeps it across a
 * suspension.
 */
package unnamed;

public interface RequestHandler {
}
