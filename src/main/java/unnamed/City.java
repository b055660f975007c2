/*
 * A city of the weather panel and the FM frequency list: its name, its FM frequency text (may be
 * empty) and its coordinates in degrees (north and east positive).
 */
package unnamed;

public final class City {
    public final String name;
    public final String frequency;
    public final double latitude;
    public final double longitude;

    public City(String name, String frequency, double latitude, double longitude) {
        this.name = name;
        this.frequency = frequency;
        this.latitude = latitude;
        this.longitude = longitude;
    }
}
