/*
 * The "service connected" message GmsServiceConnection sends to its client's handler (what = 7):
 * it names the client and the connection result (0 = success).
 */
package unnamed;

public final class ServiceConnectedTask {
    public final com.google.android.gms.common.internal.a client;
    public final int statusCode;

    public ServiceConnectedTask(com.google.android.gms.common.internal.a client, int statusCode) {
        this.client = client;
        this.statusCode = statusCode;
    }
}
