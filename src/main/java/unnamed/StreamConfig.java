/*
 * The stream the play button starts: MainActivity.togglePlayback passes url to RadioService.play,
 * and a null url makes the button stop instead. It starts as the primary URL of the stream list.
 */
package unnamed;

public final class StreamConfig {
    public static String url = StreamUrls.defaultUrls.length > 0 ? StreamUrls.defaultUrls[0] : null;

    private StreamConfig() {
    }
}
