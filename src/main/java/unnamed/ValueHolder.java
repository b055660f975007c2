/*
 * A mutable holder whose value AdEventHandler.get() reads on every call.
 */
package unnamed;

public final class ValueHolder {
    public Object value;
}
