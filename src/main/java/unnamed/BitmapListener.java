/*
 * Callback of ImageLoader: called on the main thread once a requested picture is loaded, with null
 * when it could not be loaded or decoded.
 */
package unnamed;

import android.graphics.Bitmap;

public interface BitmapListener {

    void onBitmapLoaded(Bitmap bitmap);
}
