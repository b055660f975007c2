/*
 * View job posted by MainActivity, by kind: 15 scrolls the tab strip so the active tab label sits
 * in the middle of it (or as near as the strip allows).
 */
package unnamed;

import android.view.View;

import com.app.classsicradio.activities.MainActivity;

public final class ViewTask implements Runnable {
    public final MainActivity activity;
    public final View view;
    public final int kind;

    public ViewTask(MainActivity activity, View view, int kind) {
        this.activity = activity;
        this.view = view;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 15) {
            int x = view.getLeft() - (activity.tabScroll.getWidth() - view.getWidth()) / 2;
            activity.tabScroll.smoothScrollTo(Math.max(0, x), 0);
        }
    }
}
