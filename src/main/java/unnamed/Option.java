/*
 * Payload of DialogClickHandler's default kind: the picked value, applied to an OptionPicker's
 * target through Objects2.applyOption.
 */
package unnamed;

public final class Option {
    public final Object value;

    public Option(Object value) {
        this.value = value;
    }
}
