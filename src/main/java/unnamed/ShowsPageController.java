/*
 * Binds the shows list on page 4: one row per visible show with its localized name and its air
 * times converted to the device's time zone; the show on air is selected and bold. The list lives
 * in R.id.shows_list; a page layout without it gets the shows_page block appended. refresh() is
 * called on create (shows on), when the show on air changes and after a shows refresh.
 */
package unnamed;

import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.app.classicradio.R;
import com.app.classsicradio.activities.MainActivity;

import java.text.DateFormatSymbols;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.TimeZone;

public final class ShowsPageController {
    public final MainActivity activity;
    public final View page;

    public ShowsPageController(MainActivity activity, View page) {
        this.activity = activity;
        this.page = page;
    }

    public final void refresh() {
        if (page == null) return;
        ViewGroup list = (ViewGroup) page.findViewById(R.id.shows_list);
        if (list == null) {
            if (!(page instanceof ViewGroup)) return;
            View block = LayoutInflater.from(activity).inflate(R.layout.shows_page, (ViewGroup) page, false);
            ((ViewGroup) page).addView(block);
            list = (ViewGroup) block.findViewById(R.id.shows_list);
        }
        list.removeAllViews();
        ShowsData data = ShowsRepository.load(activity);
        if (data == null) return;
        long now = System.currentTimeMillis();
        Show onAir = ShowsRepository.currentShow(data, now);
        // Device minus data zone offset in minutes, as in MainActivity.updateShowTimes.
        int offset = (TimeZone.getDefault().getOffset(now)
                - TimeZone.getTimeZone(data.timeZoneId).getOffset(now)) / 60000;
        String language = ShowsRepository.language(activity);
        String[] dayNames = new DateFormatSymbols(activity.getResources().getConfiguration().getLocales().get(0))
                .getShortWeekdays();
        LayoutInflater inflater = LayoutInflater.from(activity);
        ArrayList<Show> shows = data.shows;
        for (int i = 0; i < shows.size(); i++) {
            Show show = shows.get(i);
            if (show.hidden) continue;
            View row = inflater.inflate(R.layout.show_row, list, false);
            TextView title = (TextView) row.findViewById(R.id.show_row_title);
            TextView times = (TextView) row.findViewById(R.id.show_row_times);
            title.setText(ShowsRepository.localizedName(show.names, language));
            StringBuilder text = new StringBuilder();
            for (int j = 0; j < show.slots.size(); j++) {
                ShowSlot slot = show.slots.get(j);
                if (!slot.isValid()) continue;
                if (text.length() > 0) text.append('\n');
                // A start moved past midnight by the offset moves the days with it.
                text.append(dayList(slot, Math.floorDiv(slot.start + offset, 1440), dayNames)).append("  ")
                        .append(ShowsRepository.formatMinutes(slot.start + offset)).append('\u2013')
                        .append(ShowsRepository.formatMinutes(slot.end + offset));
            }
            times.setText(text);
            boolean current = show == onAir;
            row.setSelected(current);
            title.setTypeface(null, current ? Typeface.BOLD : Typeface.NORMAL);
            list.addView(row);
        }
    }

    /**
     * Short weekday names of the slot's days moved by shift days, Monday first, e.g. "Mon, Tue".
     */
    private static String dayList(ShowSlot slot, int shift, String[] dayNames) {
        StringBuilder out = new StringBuilder();
        for (int d = 1; d <= 7; d++) {
            if (!slot.days[Math.floorMod(d - 1 - shift, 7) + 1]) continue;
            if (out.length() > 0) out.append(", ");
            // Calendar numbers Sunday 1, Monday 2; the slot numbers Monday 1 .. Sunday 7.
            out.append(dayNames[d == 7 ? Calendar.SUNDAY : d + 1]);
        }
        return out.toString();
    }
}
