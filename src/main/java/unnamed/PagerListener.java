/*
 * Follows the main pager: a settled page selects its tab label, and scrolling moves the page
 * dots' indicator between positions.
 */
package unnamed;

import androidx.viewpager2.widget.ViewPager2;

import com.app.classsicradio.activities.MainActivity;
import com.app.classsicradio.ui.PageDotsView;

public final class PagerListener extends ViewPager2.OnPageChangeCallback {
    public final MainActivity activity;

    public PagerListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageSelected(int position) {
        activity.selectTab(position);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        PageDotsView dots = activity.pageDots;
        dots.position = position;
        dots.offset = positionOffset;
        dots.invalidate();
    }
}
