/*
 * One show of the shows data (tab 4, subtitle, show-times block, notification art): its id, its
 * names by language code (Map of String to String), its air-time slots (ShowSlot), the address of
 * its picture, and whether it is hidden from listings and lookups.
 */
package unnamed;

import java.util.ArrayList;
import java.util.HashMap;

public final class Show {
    public String id;
    public boolean hidden;
    public final ArrayList slots = new ArrayList();
    public final HashMap names = new HashMap();
    public String image;
}
