/*
 * Each listener holds one tab index and a fallback schedule; a click writes that index to the
 * activity, recolors every tab, then refreshes the list.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

import com.app.classicradio.R;
import com.app.classsicradio.activities.MainActivity;

/** Selects the clicked one of the seven day tabs and refreshes the list for it. */
public final class DayTabClickListener implements View.OnClickListener {
  public final MainActivity activity;
  public final int index;
  public final DataHolder fallbackSchedule;

  public DayTabClickListener(MainActivity activity, int index, DataHolder fallbackSchedule) {
    this.activity = activity;
    this.index = index;
    this.fallbackSchedule = fallbackSchedule;
  }

  @Override
  public final void onClick(View v) {
    MainActivity act = activity;
    int selectedIndex = index;

    act.selectedDay = selectedIndex;
    // Expects the row to hold at least seven TextView children; the selected tab gets one theme
    // color and all others another.
    for (int i = 0; i < 7; i++) {
      TextView tab = (TextView) act.weekdayRow.getChildAt(i);
      boolean isSelected = (i == selectedIndex);
      tab.setSelected(isSelected);
      tab.setTextColor(act.getThemeColor(isSelected ? R.attr.radioOnAccent : R.attr.radioTextPrimary));
    }
    DataHolder current = MainActivity.currentSchedule;
    // Uses the shared static schedule when one is set, otherwise the schedule captured at
    // construction, so the list always gets a schedule to show.
    DataHolder shownSchedule = current != null ? current : fallbackSchedule;
    act.updateScheduleList(shownSchedule, selectedIndex);
  }
}
