/*
 * A JSON primitive (kotlinx.serialization's JsonPrimitive): a value that has a text content.
 * FlaggedStringValue is the string-or-literal kind.
 */
package unnamed;

public abstract class PrimitiveValue {
    public abstract String getContent();
}
