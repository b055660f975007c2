/*
 * The hit-parade chart list: one row per HitParadeEntry with its place, title, artist and cover.
 * Covers are downloaded one at a time on HitParadeView.EXECUTOR and kept in the view's pending map
 * (address to Bitmap, or to a marker while loading or after a failure), so each is fetched once.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.app.classicradio.R;

import java.util.ArrayList;

/**
 * Binds chart rows and fetches their covers lazily. onBindViewHolder fills the three texts, then
 * asks loadCover, which looks the address up in the view's pending map under that map's lock. The
 * first request for an address marks it and queues a download. The worker records the Bitmap or a
 * failure marker, and on success posts notifyDataSetChanged to the main thread so the rebind finds
 * the bitmap in the map.
 */
public final class HitParadeAdapter extends RecyclerView.Adapter<HitParadeAdapter.Row> {
    public final HitParadeView view;
    public ArrayList items = new ArrayList();

    public HitParadeAdapter(HitParadeView view) {
        this.view = view;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public Row onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Row(LayoutInflater.from(parent.getContext()).inflate(R.layout.parade_row, parent, false));
    }

    @Override
    public void onBindViewHolder(Row row, int position) {
        HitParadeEntry entry = (HitParadeEntry) items.get(position);
        row.rank.setText(String.valueOf(entry.rank));
        row.title.setText(entry.title);
        row.artist.setText(entry.artist);
        // An empty address shows no cover and starts no download.
        Object cover = entry.image.isEmpty() ? null : loadCover(entry.image);
        if (cover instanceof Bitmap) {
            row.cover.setImageBitmap((Bitmap) cover);
            row.cover.setVisibility(View.VISIBLE);
        } else {
            // Clearing the drawable keeps a recycled row from showing another entry's cover;
            // INVISIBLE keeps the cover's space so the texts do not shift when it arrives.
            row.cover.setImageDrawable(null);
            row.cover.setVisibility(View.INVISIBLE);
        }
    }

    /** The cover when loaded; otherwise starts its download once and returns null. */
    private Object loadCover(final String url) {
        synchronized (view.pending) {
            // TRUE while loading or FALSE after a failure is returned as is; neither is a Bitmap,
            // so the row hides its cover and a failed address is never fetched again.
            if (view.pending.containsKey(url)) return view.pending.get(url);
            view.pending.put(url, Boolean.TRUE);
        }
        HitParadeView.EXECUTOR.execute(() -> {
            Bitmap bitmap = null;
            try {
                byte[] bytes = ContextTask.download(url);
                if (bytes != null) bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
            } catch (Exception ignored) {
            }
            synchronized (view.pending) {
                // A null download, an undecodable image or an exception all store FALSE.
                view.pending.put(url, bitmap != null ? bitmap : Boolean.FALSE);
            }
            // Only a success redraws; the whole list is rebound because the adapter does not track
            // which rows show this address.
            if (bitmap != null) new Handler(Looper.getMainLooper()).post(this::notifyDataSetChanged);
        });
        return null;
    }

    public static final class Row extends RecyclerView.ViewHolder {
        public final TextView rank;
        public final TextView title;
        public final TextView artist;
        public final ImageView cover;

        public Row(View itemView) {
            super(itemView);
            rank = (TextView) itemView.findViewById(R.id.parade_row_rank);
            title = (TextView) itemView.findViewById(R.id.parade_row_title);
            artist = (TextView) itemView.findViewById(R.id.parade_row_artist);
            cover = (ImageView) itemView.findViewById(R.id.parade_row_cover);
        }
    }
}
