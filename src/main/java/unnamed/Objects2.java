/*
 * Assorted helpers: the sun's altitude over a place at a moment (for the sun panel), the package
 * named by a store link, starting an activity without failing when nothing handles the intent,
 * opening a web link, applying a picked option to its target, and adding a suppressed exception.
 */
package unnamed;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import androidx.core.util.Consumer;

public final class Objects2 {

    /**
     * Altitude of the sun's centre above the horizon in degrees, for latitude/longitude in
     * degrees (east positive) at epoch milliseconds; the NOAA low-precision formulas (about 0.1°).
     */
    public static double sunAltitude(double latitude, double longitude, long millis) {
        double days = millis / 86400000.0 - 10957.5; // days since J2000.0 (2000-01-01 12:00 UT)
        double meanLongitude = Math.toRadians(normalize(280.460 + 0.9856474 * days));
        double meanAnomaly = Math.toRadians(normalize(357.528 + 0.9856003 * days));
        double eclipticLongitude = meanLongitude + Math.toRadians(1.915) * Math.sin(meanAnomaly)
                + Math.toRadians(0.020) * Math.sin(2 * meanAnomaly);
        double obliquity = Math.toRadians(23.439 - 0.0000004 * days);
        double declination = Math.asin(Math.sin(obliquity) * Math.sin(eclipticLongitude));
        double rightAscension = Math.atan2(Math.cos(obliquity) * Math.sin(eclipticLongitude),
                Math.cos(eclipticLongitude));
        double siderealDegrees = normalize(280.46061837 + 360.98564736629 * days + longitude);
        double hourAngle = Math.toRadians(siderealDegrees) - rightAscension;
        double lat = Math.toRadians(latitude);
        double sinAltitude = Math.sin(lat) * Math.sin(declination)
                + Math.cos(lat) * Math.cos(declination) * Math.cos(hourAngle);
        return Math.toDegrees(Math.asin(sinAltitude));
    }

    private static double normalize(double degrees) {
        double d = degrees % 360.0;
        return d < 0 ? d + 360.0 : d;
    }

    /** The "id" parameter of a store link, e.g. a Play details URL; null when there is none. */
    public static String packageFrom(String storeUrl) {
        if (storeUrl == null || storeUrl.trim().isEmpty()) return null;
        try {
            String id = Uri.parse(storeUrl.trim()).getQueryParameter("id");
            return id == null || id.trim().isEmpty() ? null : id.trim();
        } catch (RuntimeException e) {
            return null;
        }
    }

    /** Starts the activity; false when nothing handles the intent or it may not be started. */
    public static boolean startSafely(Context context, Intent intent) {
        try {
            if (!(context instanceof Activity)) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
            return true;
        } catch (ActivityNotFoundException | SecurityException e) {
            return false;
        }
    }

    public static void openUrl(Context context, String url) {
        if (url == null || url.trim().isEmpty()) return;
        startSafely(context, new Intent(Intent.ACTION_VIEW, Uri.parse(url.trim())));
    }

    /** Hands the picked value to a target that accepts values. */
    @SuppressWarnings("unchecked")
    public static void applyOption(Object target, Object value) {
        if (target instanceof Consumer) ((Consumer<Object>) target).accept(value);
    }

    public static void addSuppressed(Throwable main, Throwable suppressed) {
        if (main != suppressed) main.addSuppressed(suppressed);
    }
}
