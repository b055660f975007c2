/*
 * Lays a window's content out edge to edge, behind the system bars; the screens pad their roots
 * by the bars' insets themselves (InsetsListener).
 */
package unnamed;

import android.view.Window;

import androidx.core.view.WindowCompat;

public final class EdgeUtils {

    public static void apply(Window window) {
        WindowCompat.setDecorFitsSystemWindows(window, false);
    }
}
