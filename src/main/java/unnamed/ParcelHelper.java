/*
 * Parcel constants of Play services calls: initToken marks the start of a SafeParcelable header.
 */
package unnamed;

public final class ParcelHelper {
    public static int initToken = 0x4f45;

    private ParcelHelper() {
    }
}
