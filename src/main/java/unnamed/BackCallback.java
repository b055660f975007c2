/*
 * Back key of the main screen (kind 1): from any other tab it goes back to the player tab; on the
 * player tab it asks whether to stop the radio and leave.
 */
package unnamed;

import androidx.activity.OnBackPressedCallback;

import com.app.classsicradio.activities.MainActivity;

public final class BackCallback extends OnBackPressedCallback {
    public final MainActivity activity;
    public final int kind;

    public BackCallback(MainActivity activity, int kind) {
        super(true);
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void handleOnBackPressed() {
        MainActivity a = activity;
        if (a.pager != null && a.getTabIdAt(a.pager.getCurrentItem()) != 0) {
            a.scrollToTab(0);
        } else {
            a.showExitDialog();
        }
    }
}
