/*
 * One show of the shows data (tab 4, subtitle, show-times block, notification art): its id, its
 * names by language code, its air-time slots, the address of
 * its picture, and whether it is hidden from listings and lookups.
 */
package unnamed;

import java.util.ArrayList;
import java.util.HashMap;

public final class Show {
    public String id;
    public boolean hidden;
    public final ArrayList<ShowSlot> slots = new ArrayList<>();
    public final HashMap<String, String> names = new HashMap<>();
    public String image;
}
