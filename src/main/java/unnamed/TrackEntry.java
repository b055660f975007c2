/*
 * One row of the play history: artist, title, optional artwork URL and album, and the wall-clock
 * time the track started. key() identifies the track independent of case and punctuation.
 */
package unnamed;

public final class TrackEntry {
    public final String artist;
    public final String title;
    public String artworkUrl;
    public String album;
    public final long time;

    public TrackEntry(String artist, String title, String artworkUrl, String album, long time) {
        this.artist = artist == null ? "" : artist;
        this.title = title == null ? "" : title;
        this.artworkUrl = artworkUrl;
        this.album = album;
        this.time = time;
    }

    public String key() {
        return DataHolder.trackKey(this.artist, this.title);
    }
}
