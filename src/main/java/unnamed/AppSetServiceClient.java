/*
 * The Play services client bound to the AppSet-ID service; its p() is the connected proxy.
 */
package unnamed;

public final class AppSetServiceClient extends com.google.android.gms.common.internal.a {
}
