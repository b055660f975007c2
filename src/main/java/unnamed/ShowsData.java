/*
 * The parsed shows data: the shows in source order and the time-zone id their
 * slot times are given in.
 */
package unnamed;

import java.util.ArrayList;

public final class ShowsData {
    public final ArrayList<Show> shows = new ArrayList<>();
    public String timeZoneId;
}
