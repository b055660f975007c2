/*
 * The shared serial kinds; CLASS is the one buildSerialDescriptor refuses (classes have their own
 * builder).
 */
package unnamed;

public final class SerialKinds {
    public static final SerialKind CLASS = new SerialKind("CLASS");

    private SerialKinds() {
    }
}
