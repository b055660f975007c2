/*
 * A concrete subclass with no members, inheriting all behaviour unchanged from BaseComponent.
 */
package unnamed;

public final class DefaultComponent extends BaseComponent {
}
