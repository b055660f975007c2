/*
 * RecyclerView adapter of the main screen, by kind. Kind 1 feeds the ViewPager2: one item per
 * visible tab, each showing the page inflated for that tab (pageViews[getTabIdAt(position)]); the
 * view type is the tab id, so every holder keeps one page. Kind 0 lists the cities with their FM
 * frequencies; tapping one selects it for the frequency line and the weather.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.app.classicradio.R;
import com.app.classsicradio.activities.MainActivity;

/**
 * Both the pager pages and the city list read their data straight from the activity's fields, so
 * the activity must update those fields before calling notify.
 */
public final class ActivityListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final MainActivity activity;
    public final int kind;

    public ActivityListAdapter(MainActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public int getItemCount() {
        if (kind == 1) return activity.countVisibleTabs();
        return activity.cities.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Kind 0 rows all share type 0 and any row holder can show any city.
        return kind == 1 ? activity.getTabIdAt(position) : 0;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (kind == 1) {
            // An empty container. The tab's page is attached to it in onBindViewHolder, not here.
            FrameLayout container = new FrameLayout(parent.getContext());
            container.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
            return new Holder(container);
        }
        TextView row = new TextView(parent.getContext());
        row.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        // Padding is 10 dp converted to pixels, for example 30 px at density 3.
        int pad = (int) (10 * parent.getResources().getDisplayMetrics().density);
        row.setPadding(pad, pad, pad, pad);
        row.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        // The listener works out the row's adapter position only when it is clicked, so a recycled
        // row still selects the city it is showing at that moment.
        row.setOnClickListener(new Row(this));
        return new Holder(row);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (kind == 1) {
            FrameLayout container = (FrameLayout) holder.itemView;
            View page = activity.pageViews[activity.getTabIdAt(position)];
            // The page is already in this holder, so it is not detached and re-added.
            if (page.getParent() == container) return;
            // A View can have only one parent, and addView throws if the page is still attached
            // elsewhere. It is first taken out of whichever container held it.
            if (page.getParent() != null) ((ViewGroup) page.getParent()).removeView(page);
            // Clears any other page still left in this recycled container.
            container.removeAllViews();
            container.addView(page, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
            return;
        }
        TextView row = (TextView) holder.itemView;
        City city = (City) activity.cities.get(position);
        String text = activity.getCityName(position);
        // With a non-empty frequency such as "101.5" the row reads "name — 101.5 FM". An empty
        // frequency shows the name alone.
        if (!city.frequency.isEmpty()) text = text + " \u2014 " + city.frequency + " FM";
        row.setText(text);
        // The selected state and the text color both follow activity.cityIndex, so only the chosen
        // city's row is highlighted.
        row.setSelected(position == activity.cityIndex);
        row.setTextColor(Themes.resolveColor(activity, position == activity.cityIndex
                ? R.attr.radioOnAccent : R.attr.radioTextPrimary, 0xFFFFFFFF));
    }

    static final class Holder extends RecyclerView.ViewHolder {
        Holder(View view) {
            super(view);
        }
    }

    /** Kind 0 row click: select that city, remember it, and refresh what shows it. */
    static final class Row implements View.OnClickListener {
        final ActivityListAdapter adapter;

        Row(ActivityListAdapter adapter) {
            this.adapter = adapter;
        }

        @Override
        public void onClick(View v) {
            MainActivity activity = adapter.activity;
            // The row is added directly to the RecyclerView, so its parent is the list itself.
            RecyclerView list = (RecyclerView) v.getParent();
            int position = list.getChildAdapterPosition(v);
            // NO_POSITION means the row is not bound to an item at the moment. The size check
            // guards against a city list that has shrunk since the row was bound.
            if (position == RecyclerView.NO_POSITION || position >= activity.cities.size()) return;
            activity.cityIndex = position;
            SharedPreferences prefs = activity.getSharedPreferences("app_settings", Context.MODE_PRIVATE);
            // Stores the city's name, not its index, under "weather_city". apply() writes it
            // asynchronously.
            prefs.edit().putString("weather_city", ((City) activity.cities.get(position)).name).apply();
            // The previous city's forecast is dropped before loadWeather fetches the new one.
            activity.forecast = null;
            activity.updateFrequencyText();
            // Rebinds every row, so the old and the new selected rows both change highlight.
            adapter.notifyDataSetChanged();
            activity.loadWeather();
        }
    }
}
