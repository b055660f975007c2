/*
 * Parameters of an AppSet-ID request as sent over the binder: the calling package's version.
 */
package unnamed;

import android.os.Parcel;

public final class AppSetRequestParams {
    public final String version;

    public AppSetRequestParams(String version) {
        this.version = version;
    }

    public void writeToParcel(Parcel out, int flags) {
        out.writeString(version);
    }
}
