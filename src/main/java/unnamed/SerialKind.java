/*
 * The kind of a serial descriptor (kotlinx.serialization's SerialKind): class, list, map, enum and
 * so on, named by name.
 */
package unnamed;

public final class SerialKind {
    public final String name;

    public SerialKind(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return name;
    }
}
