/*
 * Click on one of the hit-parade screen's two tabs: index 0 shows the chart, 1 the on-air list.
 */
package unnamed;

import android.view.View;

public final class TabClickListener implements View.OnClickListener {
    public final HitParadeView view;
    public final int index;

    public TabClickListener(HitParadeView view, int index) {
        this.view = view;
        this.index = index;
    }

    @Override
    public void onClick(View v) {
        view.showTab(index == 1);
    }
}
