/*
 * Window-level UI state shared by the screens: edge-to-edge layout (EdgeUtils does the work) and
 * the list of activities that are currently started (between onStart and onStop).
 */
package unnamed;

import android.view.Window;

import java.util.ArrayList;

public final class UiRegistry {
    public static ArrayList startedActivities = new ArrayList<>();

    public static void enableEdgeToEdge(Window window) {
        EdgeUtils.apply(window);
    }
}
