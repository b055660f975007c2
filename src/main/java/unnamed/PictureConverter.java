/*
 * Renders a recorded Picture into a new Bitmap using the platform factory method.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.Picture;

/**
 * Helper for creating Bitmaps from Pictures.
 *
 * @see Picture
 */
abstract public class PictureConverter {

    public static Bitmap toBitmap(Picture picture) {
        return Bitmap.createBitmap(picture);
    }
}
