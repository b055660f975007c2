/*
 * UI state shared by the screens: the list of activities that are currently started (between
 * onStart and onStop).
 */
package unnamed;

import java.util.ArrayList;

public final class UiRegistry {
    public static ArrayList startedActivities = new ArrayList<>();
}
