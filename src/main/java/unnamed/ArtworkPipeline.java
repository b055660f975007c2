/*
 * Finds and loads the artist picture for the track that is playing. onTrackChanged is called at
 * the track-change point with the new artist and title. One lookup runs at a time on a worker
 * thread: AppUtils.findArtistImage asks the artwork search (Deezer, or the host set by the system
 * property classicradio.artwork.base) for a picture URL, ImageLoader downloads and caches it, and
 * on the main thread the bitmap becomes NowPlaying.logo (its DataHolder.trackKey in
 * NowPlaying.logoKey) before NowPlaying.notifyListeners redraws the screen (MultiTaskRunnable kind
 * 6 shows it on the cover, artwork and mini cover when Flags.useFallbackArtwork, i.e.
 * CFG_PHOTO_AS_COVER, is set), and the media notification the RadioService passed in is rebuilt
 * with it. A result is dropped when the track has changed in the meantime. With no picture found
 * nothing is set, so the placeholder stays (and the notification keeps its default art).
 */
package unnamed;

import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class ArtworkPipeline implements Runnable, BitmapListener {

    public static final ExecutorService executor = Executors.newSingleThreadExecutor(r -> {
        Thread t = new Thread(r, "ArtworkLookup");
        t.setDaemon(true);
        return t;
    });
    public static final Handler handler = new Handler(Looper.getMainLooper());

    /** The RadioService's notification, given with each track change; null without a service. */
    public static NotificationController notification;

    /** Key of the lookup queued or running, so a repeated title does not search again. */
    public static String pendingKey;

    public final String artist;
    public final String title;
    public final String key;

    public ArtworkPipeline(String artist, String title) {
        this.artist = artist;
        this.title = title;
        this.key = DataHolder.trackKey(artist, title);
    }

    /**
     * Starts a lookup for the track unless one for it is running or its picture is already set.
     * A non-null notification is kept to be rebuilt when a picture arrives.
     */
    public static void onTrackChanged(String artist, String title, NotificationController n) {
        if (n != null) notification = n;
        if (artist == null || title == null || artist.trim().isEmpty() || title.trim().isEmpty()) return;
        ArtworkPipeline job = new ArtworkPipeline(artist, title);
        synchronized (NowPlaying.class) {
            if (NowPlaying.logo != null && job.key.equals(NowPlaying.logoKey)) return;
        }
        synchronized (ArtworkPipeline.class) {
            if (job.key.equals(pendingKey)) return;
            pendingKey = job.key;
        }
        executor.execute(job);
    }

    /** Worker thread: search, then hand the URL to ImageLoader. */
    @Override
    public void run() {
        if (!isCurrent()) {
            finish();
            return;
        }
        String found = null;
        try {
            found = AppUtils.findArtistImage(artist, title);
        } catch (RuntimeException e) {
            Log.w("ArtworkPipeline", "lookup " + artist + " - " + title + ": " + e);
        }
        if (found == null) {
            finish();
            return;
        }
        Bitmap cached = ImageLoader.load(found, this);
        if (cached != null) {
            handler.post(new BitmapDelivery(this, cached));
        }
    }

    /** Main thread: the picture (null when loading failed) for this lookup's URL. */
    @Override
    public void onBitmapLoaded(Bitmap bitmap) {
        finish();
        if (bitmap == null) return;
        synchronized (NowPlaying.class) {
            if (!isCurrent()) return;
            NowPlaying.logo = bitmap;
            NowPlaying.logoKey = key;
        }
        NowPlaying.notifyListeners();
        NotificationController n = notification;
        if (n != null && n.running) {
            Bitmap art = notificationArt();
            if (art != null) {
                n.artBitmap = art;
                n.refreshNotification();
            }
        }
    }

    /** True while NowPlaying still holds this lookup's track. */
    public boolean isCurrent() {
        synchronized (NowPlaying.class) {
            return artist.equals(NowPlaying.artist) && title.equals(NowPlaying.title);
        }
    }

    public void finish() {
        synchronized (ArtworkPipeline.class) {
            if (key.equals(pendingKey)) pendingKey = null;
        }
    }

    /**
     * The picture the notification shows: the track artwork, or the artist picture when the build
     * uses the photo as cover (Flags.useFallbackArtwork); null means its default art.
     */
    public static Bitmap notificationArt() {
        Bitmap art = NowPlaying.getArtwork();
        if (art == null && Flags.useFallbackArtwork) {
            synchronized (NowPlaying.class) {
                art = NowPlaying.logo;
            }
        }
        return art;
    }

    /** Posts an already cached picture to the main thread as if it had just been loaded. */
    public static final class BitmapDelivery implements Runnable {
        public final BitmapListener listener;
        public final Bitmap bitmap;

        public BitmapDelivery(BitmapListener listener, Bitmap bitmap) {
            this.listener = listener;
            this.bitmap = bitmap;
        }

        @Override
        public void run() {
            listener.onBitmapLoaded(bitmap);
        }
    }
}
