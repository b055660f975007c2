/*
 * One entry of the Yandex Radio "recently-played" answer: when it started (unix seconds), its
 * artist (may be ""), title and cover address (null when none).
 */
package unnamed;

public final class RecentTrack {
    public final long timestamp;
    public final String artist;
    public final String title;
    public final String coverUrl;

    public RecentTrack(long timestamp, String artist, String title, String coverUrl) {
        this.timestamp = timestamp;
        this.artist = artist;
        this.title = title;
        this.coverUrl = coverUrl;
    }
}
