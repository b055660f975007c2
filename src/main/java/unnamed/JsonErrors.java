/*
 * Fails a serializer used with the wrong format: the message names the class that was given.
 */
package unnamed;

public final class JsonErrors {
    private JsonErrors() {
    }

    public static void invalidSerializer(Object givenClass, String message) {
        throw new IllegalStateException(message + givenClass);
    }
}
