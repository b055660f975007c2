/*
 * A component source of the bundled ads SDK's dependency container, handed to its factories
 * (ValueSupplier).
 */
package unnamed;

public interface ComponentSource {
}
