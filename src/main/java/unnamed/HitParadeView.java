/*
 * Builds the hit-parade screen from a root view, with a chart tab, an on-air tab, a status line
 * and a list backed by HitParadeAdapter. Chart data is shown at once from local storage by
 * loadChart, which keeps the parsed snapshot in HitParadeParser.cachedChart so every instance
 * reuses it. After that, if a chart URL is configured and at least 12 hours have passed since
 * HitParadeParser.lastUpdated, a thread named "hit-parade" runs MultiTaskRunnable with a
 * ResultCallback. showTab switches which panel is visible and restyles both tabs.
 */
package unnamed;

import android.graphics.Color;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.app.classsicradio.R;
import com.app.classsicradio.activities.MainActivity;

import java.io.File;
import java.io.FileInputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/** Экран хит-парада: две вкладки и список чарта. */
public final class HitParadeView {

    /**
     * A single worker thread shared by all instances, so tasks submitted to it run one at a time,
     * in the order they were submitted.
     */
    public static final ExecutorService EXECUTOR =
            Executors.newSingleThreadExecutor();

    public final MainActivity activity;
    public final View chartPanel, playlistPanel;
    public final TextView chartTab, airTab, statusText;
    public final HitParadeAdapter adapter = new HitParadeAdapter(this);
    public final HashMap pending = new HashMap();

    /** Инициализация парада + обновление (best-effort, кэш-first). */
    public HitParadeView(MainActivity activity, View root) {
        this.activity = activity;
        chartPanel = root.findViewById(R.id.parade_chart_panel);
        playlistPanel = root.findViewById(R.id.parade_playlist_panel);
        chartTab = (TextView) root.findViewById(R.id.parade_tab_chart);
        airTab = (TextView) root.findViewById(R.id.parade_tab_air);
        statusText = (TextView) root.findViewById(R.id.parade_status);
        ((RecyclerView) root.findViewById(R.id.parade_list))
                .setLayoutManager(new LinearLayoutManager(activity));
        ((RecyclerView) root.findViewById(R.id.parade_list)).setAdapter(adapter);
        // The index given to each listener (0 for the chart, 1 for on-air) lets one listener class
        // serve both tabs.
        chartTab.setOnClickListener(new TabClickListener(this, 0));
        airTab.setOnClickListener(new TabClickListener(this, 1));
        // The chart tab is selected before any data is loaded, so the screen never opens with both
        // panels hidden.
        showTab(false);
        loadChart(); // 1) мгновенно: кэш → ассет (без сети)
        // 2) фоновое обновление — только если адрес задан (непустой)
        //    и не чаще 1 раза в 12 ч.
        ResultCallback update = new ResultCallback(12, this);
        String mainUrl = Flags.chartUrl;
        if (mainUrl != null && !mainUrl.isEmpty()) {
            long now = System.currentTimeMillis();
            // Zero means no update has been stamped yet in this process; otherwise 43200000 ms is
            // 12 × 60 × 60 × 1000, so a stamp at 09:00 blocks new runs until 21:00.
            if (HitParadeParser.lastUpdated == 0
                    || now - HitParadeParser.lastUpdated >= 43200000L) {
                // The stamp is set before the thread starts, so constructing the screen again
                // right after finds a fresh stamp and starts no second thread, whatever the
                // download's outcome.
                HitParadeParser.lastUpdated = now; // debounce: следующий запуск не раньше чем через 12 ч
                new Thread(new MultiTaskRunnable(mainUrl, activity.getApplicationContext(),
                        update, 4), "hit-parade").start();
            }
        }
    }

    /** Загружает чарт без сети: файл chart.json → ассет chart/chart.json; результат кэшируется. */
    public final void loadChart() {
        // Double-checked read: the unlocked read is the fast path, and the re-read under the class
        // lock means only one caller parses when several arrive together.
        HitParadeChart snap = HitParadeParser.cachedChart;
        if (snap == null) {
            synchronized (HitParadeParser.class) {
                if (HitParadeParser.cachedChart != null) {
                    snap = HitParadeParser.cachedChart;
                } else {
                    try {
                        File file = new File(activity.getFilesDir(), "chart.json");
                        if (file.isFile()) {
                            // Any failure here, whether opening the file or parsing it, leaves
                            // snap null, so the bundled asset is tried next; the flag passed to
                            // parse is true for this file and false for the asset.
                            snap = HitParadeParser.parseJsonChart(HitParadeParser.readStream(new FileInputStream(file)), true);
                        }
                    } catch (Exception e) {
                        // файл недоступен или битый — берём ассет
                    }
                    if (snap == null) {
                        try {
                            snap = HitParadeParser.parseJsonChart(HitParadeParser.readStream(activity.getAssets().open("chart/chart.json")), false);
                        } catch (Exception e) {
                            Log.w("HitParade", "no snapshot", e);
                        }
                    }
                    // A null result is stored too, so a later call finds no snapshot and tries the
                    // file and the asset again.
                    HitParadeParser.cachedChart = snap;
                }
            }
        }
        // With no snapshot the list is cleared with a new empty list; otherwise the adapter uses
        // the snapshot's own items list.
        adapter.items = snap == null ? new ArrayList() : snap.items;
        adapter.notifyDataSetChanged();
        String text = activity.getString(R.string.empty_playlist);
        // Example: an asset snapshot with a non-empty date gives two lines, the empty-playlist
        // text and then the offline-cache line; a file snapshot shows only the first.
        if (snap != null && !snap.fromCache && !snap.date.isEmpty()) {
            // снимок из ассета — показываем его дату
            text += "\n" + activity.getString(R.string.parade_offline_cache, snap.date);
        }
        statusText.setText(text);
    }

    /**
     * air true shows the playlist panel and hides the chart panel; false does the reverse, and
     * exactly one tab is selected.
     */
    public final void showTab(boolean air) {
        chartPanel.setVisibility(air ? View.GONE : View.VISIBLE);
        playlistPanel.setVisibility(air ? View.VISIBLE : View.GONE);
        chartTab.setSelected(!air);
        airTab.setSelected(air);
        // цвет текста из атрибута темы, по умолчанию белый
        chartTab.setTextColor(Themes.resolveColor(activity, !air ? R.attr.radioOnAccent : R.attr.radioTextPrimary, Color.WHITE));
        airTab.setTextColor(Themes.resolveColor(activity, air ? R.attr.radioOnAccent : R.attr.radioTextPrimary, Color.WHITE));
    }
}
