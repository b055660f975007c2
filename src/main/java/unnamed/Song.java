/*
 * A played track handed to the shared history by YandexFallbackClient: artist, title, cover
 * address and album (either may be null) and its start time in epoch ms.
 */
package unnamed;

public final class Song {
    public final String artist;
    public final String title;
    public final String cover;
    public final String album;
    public final long timeMs;

    public Song(String artist, String title, String cover, String album, long timeMs) {
        this.artist = artist;
        this.title = title;
        this.cover = cover;
        this.album = album;
        this.timeMs = timeMs;
    }
}
