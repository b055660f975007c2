/*
 * Configuration of the bundled ads SDK's URI click handling, passed to its filters (UriViewFilter).
 */
package unnamed;

public interface UriHandlerConfig {
}
