/*
 * Empty base of DefaultComponent: a component type with a no-argument constructor and no members.
 */
package unnamed;

public abstract class BaseComponent {
    protected BaseComponent() {
    }
}
