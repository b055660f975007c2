/*
 * A hit-parade chart as shown by HitParadeView: its entries (HitParadeEntry, by rank), its date
 * ("yyyy-MM-dd", may be "") and whether it came from the downloaded copy (true) or the bundled
 * asset (false).
 */
package unnamed;

import java.util.ArrayList;

public final class HitParadeChart {
    public final ArrayList items;
    public final String date;
    public final boolean fromCache;

    public HitParadeChart(ArrayList items, String date, boolean fromCache) {
        this.items = items;
        this.date = date;
        this.fromCache = fromCache;
    }
}
