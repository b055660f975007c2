/*
 * List adapter of the recent tab: one row per TrackEntry (start time, title, artist). When
 * hasCurrent is set, row 0 is the track playing now and is marked as such (a play mark instead of
 * the time, and the row selected). MainActivity.updateNowPlayingViews fills items and hasCurrent.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.app.classicradio.R;
import com.app.classsicradio.activities.MainActivity;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

public final class TrackListAdapter extends RecyclerView.Adapter<TrackListAdapter.Holder> {
    public final MainActivity activity;
    public ArrayList items = new ArrayList();
    public boolean hasCurrent;

    public TrackListAdapter(MainActivity activity) {
        this.activity = activity;
    }

    public static final class Holder extends RecyclerView.ViewHolder {
        final TextView time;
        final TextView title;
        final TextView artist;

        Holder(View row) {
            super(row);
            this.time = row.findViewById(R.id.row_time);
            this.title = row.findViewById(R.id.row_title);
            this.artist = row.findViewById(R.id.row_artist);
        }
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_recent_compact, parent, false));
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        TrackEntry t = (TrackEntry) this.items.get(position);
        boolean current = this.hasCurrent && position == 0;
        holder.title.setText(t.title);
        holder.artist.setText(t.artist);
        holder.artist.setVisibility(t.artist.isEmpty() ? View.GONE : View.VISIBLE);
        if (current) {
            holder.time.setText("\u25B6");
        } else {
            holder.time.setText(t.time > 0L
                    ? new SimpleDateFormat("HH:mm", Locale.getDefault()).format(new Date(t.time)) : "");
        }
        holder.itemView.setSelected(current);
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }
}
