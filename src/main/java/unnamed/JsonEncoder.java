/*
 * An encoder of the JSON format; serializers that work only with JSON check for it
 * (AppUtils.requireJsonEncoder).
 */
package unnamed;

public interface JsonEncoder extends ValueEncoder {
}
