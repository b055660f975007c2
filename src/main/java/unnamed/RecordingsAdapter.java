/*
 * List of the recordings screen: one row per saved .mp3 with its name, a play button and a delete
 * button. A tap on the row or on play calls CallbackAdapter.onPlayRecording, delete calls
 * onDeleteRecording (which asks first).
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.app.classicradio.R;
import com.app.classsicradio.models.Recording;

import java.util.ArrayList;

public final class RecordingsAdapter extends RecyclerView.Adapter<RecordingsAdapter.Row> {
    /**
     * The caller's list is kept by reference rather than copied, so edits to it appear only after
     * the adapter is notified of them.
     */
    public final ArrayList<Recording> items;
    public final CallbackAdapter callback;

    public RecordingsAdapter(ArrayList<Recording> items, CallbackAdapter callback) {
        this.items = items;
        this.callback = callback;
    }

    @Override
    public Row onCreateViewHolder(ViewGroup parent, int viewType) {
        // The row is inflated with attachToRoot false because RecyclerView attaches rows itself,
        // and attaching here would add the view twice.
        return new Row(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_recording, parent, false));
    }

    @Override
    public void onBindViewHolder(Row row, int position) {
        Recording recording = items.get(position);
        row.name.setText(recording.getName());
        // One listener serves both the whole row and the play button, and it captures the
        // Recording bound at this position; a recycled row gets fresh listeners on every bind.
        View.OnClickListener play = v -> callback.onPlayRecording(recording);
        row.itemView.setOnClickListener(play);
        row.play.setOnClickListener(play);
        // Delete hands over the Recording object rather than its position.
        row.delete.setOnClickListener(v -> callback.onDeleteRecording(recording));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public static final class Row extends RecyclerView.ViewHolder {
        public final TextView name;
        public final View play;
        public final View delete;

        public Row(View view) {
            super(view);
            // The three views are looked up once per holder, so binding avoids searching the view
            // tree again.
            name = view.findViewById(R.id.recording_name);
            play = view.findViewById(R.id.recording_play);
            delete = view.findViewById(R.id.recording_delete);
        }
    }
}
