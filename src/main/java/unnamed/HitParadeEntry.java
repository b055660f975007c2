/*
 * One row of the hit-parade chart: its place, artist, title and cover address ("" for none).
 */
package unnamed;

public final class HitParadeEntry {
    public final int rank;
    public final String artist;
    public final String title;
    public final String image;

    public HitParadeEntry(int rank, String artist, String title, String image) {
        this.rank = rank;
        this.artist = artist;
        this.title = title;
        this.image = image;
    }
}
