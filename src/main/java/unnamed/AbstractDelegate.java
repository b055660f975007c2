/*
 * Abstract type that extends InternalChecks and declares no members of its own.
 */
package unnamed;

public abstract class AbstractDelegate extends InternalChecks {
}
