/*
 * The parsed shows data: the shows in source order (ArrayList of Show) and the time-zone id their
 * slot times are given in.
 */
package unnamed;

import java.util.ArrayList;

public final class ShowsData {
    public final Object shows = new ArrayList();
    public Object timeZoneId;
}
