/*
 * The "ad_settings" preferences: disabled_until holds a millisecond deadline (compared with
 * System.currentTimeMillis) before which no ads are shown; a missing entry reads as 0.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

public final class AdSettings {
    public static final String FILE = "ad_settings";
    public static final String KEY_DISABLED_UNTIL = "disabled_until";

    /** The SharedPreferences of {@link #FILE}. */
    public final SharedPreferences prefs;

    public AdSettings(Context context) {
        this.prefs = context.getSharedPreferences(FILE, Context.MODE_PRIVATE);
    }
}
