/*
 * A call made against a connected Play services client (AdEventHandler's AppSet role): accept gets
 * the client and the TaskCompletionSource to complete.
 */
package unnamed;

public interface RemoteCallHandler {
    void accept(Object client, Object completion);
}
