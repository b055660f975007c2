/*
 * Track helpers for the fallback client: trackKey is the history's key of a track
 * (DataHolder.trackKey: case, accents and punctuation do not count).
 */
package unnamed;

public abstract class TrackUtils {
    public static String trackKey(String artist, String title) {
        return DataHolder.trackKey(artist, title);
    }
}
