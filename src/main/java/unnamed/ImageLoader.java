/*
 * Asynchronous picture loader with a small in-memory cache keyed by URL. load returns a cached
 * bitmap at once; otherwise it registers the listener and, unless a download for that URL is
 * already running, downloads on a worker thread (GET, 8 s timeouts, at most 4 MB), decodes with a
 * sample size that keeps the longer side near MAX_SIDE, and posts MultiTaskRunnable kind 5 to the
 * main looper. That runnable calls deliver, which stores the bitmap and calls every waiting
 * BitmapListener on the main thread. A failed load is delivered as null and not cached, so a later
 * request tries again. The cache keeps the MAX_ENTRIES most recently used pictures.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class ImageLoader {

    public static final int MAX_ENTRIES = 24;
    public static final int MAX_SIDE = 1024;
    public static final int MAX_BYTES = 4 * 1024 * 1024;

    public static final ImageLoader instance = new ImageLoader();

    /** Access order, so the first entry is the least recently used. */
    public final LinkedHashMap<String, CacheEntry> cache = new LinkedHashMap<>(16, 0.75f, true);
    public final ExecutorService executor = Executors.newFixedThreadPool(2, r -> {
        Thread t = new Thread(r, "ImageLoader");
        t.setDaemon(true);
        return t;
    });
    public final Handler handler = new Handler(Looper.getMainLooper());

    /**
     * Returns the cached bitmap for url, or null after queueing listener (which may be null) for
     * the download. A null or empty url returns null and calls nothing.
     */
    public static Bitmap load(String url, BitmapListener listener) {
        if (url == null || url.isEmpty()) return null;
        ImageLoader loader = instance;
        CacheEntry entry;
        synchronized (loader) {
            entry = loader.cache.get(url);
            if (entry != null && entry.bitmap != null) return entry.bitmap;
            if (entry == null) {
                entry = new CacheEntry(url);
                loader.cache.put(url, entry);
                loader.trim();
            }
            if (listener != null) entry.listeners.add(listener);
            if (entry.loading) return null;
            entry.loading = true;
        }
        CacheEntry request = entry;
        loader.executor.execute(() -> loader.fetch(request));
        return null;
    }

    /** Worker side: downloads and decodes, then hands the result to the main thread. */
    public void fetch(CacheEntry entry) {
        Bitmap bitmap = null;
        try {
            bitmap = decode(download(entry.url));
        } catch (Exception e) {
            Log.w("ImageLoader", "load " + entry.url + ": " + e);
        }
        handler.post(new MultiTaskRunnable(this, entry, entry.url, bitmap));
    }

    /**
     * Main-thread side (MultiTaskRunnable kind 5): stores the bitmap in the entry, or drops the
     * entry when loading failed, then calls the listeners that were waiting.
     */
    public static void deliver(CacheEntry entry, String url, Bitmap bitmap) {
        ArrayList<BitmapListener> waiting;
        ImageLoader loader = instance;
        synchronized (loader) {
            entry.loading = false;
            if (bitmap != null && url.equals(entry.url)) {
                entry.bitmap = bitmap;
            } else if (loader.cache.get(url) == entry) {
                loader.cache.remove(url);
            }
            waiting = new ArrayList<>(entry.listeners);
            entry.listeners.clear();
        }
        for (BitmapListener listener : waiting) {
            listener.onBitmapLoaded(bitmap);
        }
    }

    /** Drops least recently used pictures that no one is waiting for. */
    public void trim() {
        Iterator<CacheEntry> it = cache.values().iterator();
        int excess = cache.size() - MAX_ENTRIES;
        while (excess > 0 && it.hasNext()) {
            CacheEntry e = it.next();
            if (!e.loading) {
                it.remove();
                excess--;
            }
        }
    }

    public static byte[] download(String url) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(url).openConnection();
        try {
            c.setConnectTimeout(8000);
            c.setReadTimeout(8000);
            c.setInstanceFollowRedirects(true);
            if (c.getResponseCode() != HttpURLConnection.HTTP_OK) return null;
            try (InputStream in = c.getInputStream()) {
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                byte[] buf = new byte[8192];
                int n;
                while ((n = in.read(buf)) > 0) {
                    if (out.size() + n > MAX_BYTES) return null;
                    out.write(buf, 0, n);
                }
                return out.toByteArray();
            }
        } finally {
            c.disconnect();
        }
    }

    /** Decodes with the largest power-of-two sample size that keeps both sides at MAX_SIDE or more. */
    public static Bitmap decode(byte[] data) {
        if (data == null || data.length == 0) return null;
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        BitmapFactory.decodeByteArray(data, 0, data.length, bounds);
        if (bounds.outWidth <= 0 || bounds.outHeight <= 0) return null;
        int sample = 1;
        while (Math.min(bounds.outWidth, bounds.outHeight) / (sample * 2) >= MAX_SIDE) sample *= 2;
        BitmapFactory.Options opts = new BitmapFactory.Options();
        opts.inSampleSize = sample;
        return BitmapFactory.decodeByteArray(data, 0, data.length, opts);
    }
}
