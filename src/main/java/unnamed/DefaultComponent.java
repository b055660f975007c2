/*
 * Concrete subclass of BaseComponent that adds nothing but a public no-argument constructor.
 */
package unnamed;

public final class DefaultComponent extends BaseComponent {
    public DefaultComponent() {
    }
}
