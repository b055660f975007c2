/*
 * Target of DialogClickHandler's default kind: the object a picked Option is applied to.
 */
package unnamed;

public final class OptionPicker {
    public final Object target;

    public OptionPicker(Object target) {
        this.target = target;
    }
}
