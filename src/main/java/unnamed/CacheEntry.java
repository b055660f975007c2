/*
 * One slot of the ImageLoader cache: the picture URL, the decoded bitmap once delivered, whether a
 * download is running, and the listeners waiting for it. All fields are guarded by the owning
 * ImageLoader.
 */
package unnamed;

import android.graphics.Bitmap;

import java.util.ArrayList;

public final class CacheEntry {

    public final String url;
    public Bitmap bitmap;
    public boolean loading;
    public final ArrayList<BitmapListener> listeners = new ArrayList<>();

    public CacheEntry(String url) {
        this.url = url;
    }
}
