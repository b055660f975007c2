/*
 * One arc of a spinning progress indicator (material's ActiveIndicator): where it starts and ends
 * as fractions of a full turn, the extra rotation in degrees it is drawn with, and its color.
 * Not to be confused with the coroutine segments in AppUtils (kotlinx.coroutines.internal).
 */
package unnamed;

public final class Segment {
    public float startFraction;
    public float endFraction;
    public float rotation;
    public int color;
}
