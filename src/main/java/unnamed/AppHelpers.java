/*
 * App-wide helpers: the UI languages this build offers (Flags.uiLanguages, none here), the chosen
 * one ("" = system default; stored as "app_lang" in "app_settings", cached in currentLanguage), and
 * whether the device is online.
 */
package unnamed;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public final class AppHelpers {
    public static String currentLanguage;

    public static String[] supportedLanguages() {
        return Flags.uiLanguages.clone();
    }

    public static String currentLanguage(Context context) {
        if (currentLanguage == null) {
            currentLanguage = context.getApplicationContext().getSharedPreferences("app_settings", Context.MODE_PRIVATE)
                    .getString("app_lang", "");
        }
        return currentLanguage;
    }

    @SuppressWarnings("deprecation")
    public static boolean isOnline(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (manager == null) return false;
        NetworkInfo info = manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }
}
