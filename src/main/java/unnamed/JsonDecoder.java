/*
 * A decoder of the JSON format; serializers that work only with JSON check for it
 * (AppUtils.requireJsonDecoder).
 */
package unnamed;

public interface JsonDecoder extends ValueDecoder {
}
