/*
 * The shared now-playing state of the app: the current artist and title, the artwork and logo the
 * artwork lookup found for it (with the keys they belong to), the play history, and the listeners
 * (screens) to tell when any of it changes. Writers hold the NowPlaying.class lock while they
 * change fields and call notifyListeners after releasing it. MainActivity.updateNowPlaying is the
 * writer for track changes; the RadioService feeds it from the stream's metadata.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public final class NowPlaying {
    public static String artist = "";
    public static String title = "";

    /** Artwork of the current track: a Bitmap once loaded (or what the loader keeps there). */
    public static Object artworkSource;
    /** Track key (DataHolder.trackKey) the artwork belongs to. */
    public static String artworkKey;
    /** Logo picture for the current track (artist image), shown when there is no artwork. */
    public static Bitmap logo;
    public static String logoKey;

    public static DataHolder history;

    /** Runnables (NowPlayingListener) run on the main thread after each change. */
    public static final ArrayList listeners = new ArrayList();

    /** Worker for metadata fetches (StaticTask kind 3). */
    public static final Executor executor = Executors.newSingleThreadExecutor();
    public static volatile boolean fetching;
    public static volatile long lastFetchTime;

    private NowPlaying() {
    }

    /** Loads the saved history once per process. */
    public static void init(Context context) {
        synchronized (NowPlaying.class) {
            if (history == null) {
                history = new DataHolder(context.getApplicationContext(), DataHolder.HISTORY);
            }
        }
    }

    /**
     * Runs every listener on the main thread: at once when called there, otherwise posted. The
     * list is copied first, so a listener may unregister itself.
     */
    public static void notifyListeners() {
        ArrayList copy;
        synchronized (listeners) {
            copy = new ArrayList(listeners);
        }
        boolean onMain = Looper.myLooper() == Looper.getMainLooper();
        Handler main = onMain ? null : new Handler(Looper.getMainLooper());
        for (Object o : copy) {
            Runnable r = (Runnable) o;
            if (onMain) r.run();
            else main.post(r);
        }
    }

    public static synchronized boolean hasTrack() {
        return !title.isEmpty();
    }

    /** The current track's artwork, when it is a loaded bitmap for this track. */
    public static synchronized Bitmap getArtwork() {
        if (!(artworkSource instanceof Bitmap)) return null;
        if (artworkKey != null && !artworkKey.equals(DataHolder.trackKey(artist, title))) return null;
        return (Bitmap) artworkSource;
    }

    /** Past tracks, newest first, without the one playing now. */
    public static List getHistory() {
        DataHolder h;
        synchronized (NowPlaying.class) {
            h = history;
        }
        if (h == null) return Collections.emptyList();
        ArrayList<TrackEntry> all;
        synchronized (h) {
            all = h.entries();
        }
        if (!all.isEmpty() && getCurrentEntry() != null) {
            all.remove(0);
        }
        return all;
    }

    /** The history entry of the track playing now, or null when nothing (known) plays. */
    public static TrackEntry getCurrentEntry() {
        DataHolder h;
        String key;
        synchronized (NowPlaying.class) {
            if (title.isEmpty() || history == null) return null;
            h = history;
            key = DataHolder.trackKey(artist, title);
        }
        ArrayList<TrackEntry> all;
        synchronized (h) {
            all = h.entries();
        }
        if (!all.isEmpty() && all.get(0).key().equals(key)) return all.get(0);
        return null;
    }
}
