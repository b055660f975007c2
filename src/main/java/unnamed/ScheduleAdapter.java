/*
 * List of one day's programs on the schedule tab (tab 3). MainActivity.updateScheduleList sets
 * items (Schedule rows of the picked day) and current (the program on air today, or null); each
 * row shows "HH:MM–HH:MM" and the title, and the program on air is selected and drawn in the
 * theme's selected colour.
 */
package unnamed;

import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.app.classicradio.R;
import com.app.classsicradio.activities.MainActivity;

import java.util.ArrayList;
import java.util.Locale;

public final class ScheduleAdapter extends RecyclerView.Adapter<ScheduleAdapter.Row> {
    public final MainActivity activity;
    public ArrayList items = new ArrayList();
    public Schedule current;

    public ScheduleAdapter(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public Row onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Row(LayoutInflater.from(parent.getContext()).inflate(R.layout.schedule_row, parent, false));
    }

    @Override
    public void onBindViewHolder(Row row, int position) {
        Schedule program = (Schedule) items.get(position);
        boolean onAir = program == current;
        row.time.setText(formatMinutes(program.startMinute) + "\u2013" + formatMinutes(program.endMinute));
        row.title.setText(program.title);
        row.itemView.setSelected(onAir);
        row.title.setTypeface(null, onAir ? Typeface.BOLD : Typeface.NORMAL);
        int color = activity.getThemeColor(onAir ? R.attr.radioOnAccent : R.attr.radioTextPrimary);
        row.time.setTextColor(color);
        row.title.setTextColor(color);
    }

    /**
     * 24:00 stays "24:00", so a program that ends at midnight reads 23:00–24:00; a later end is
     * the next day's time (1500 reads 01:00).
     */
    public static String formatMinutes(int minutes) {
        if (minutes > 1440) minutes -= 1440;
        return String.format(Locale.ROOT, "%02d:%02d", minutes / 60, minutes % 60);
    }

    public static final class Row extends RecyclerView.ViewHolder {
        public final TextView time;
        public final TextView title;

        public Row(View view) {
            super(view);
            time = (TextView) view.findViewById(R.id.schedule_time);
            title = (TextView) view.findViewById(R.id.schedule_title);
        }
    }
}
