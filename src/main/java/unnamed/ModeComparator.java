/*
 * Comparator by kind. 4: hit-parade entries by rank, lowest first (equal ranks keep their order,
 * since Collections.sort is stable).
 */
package unnamed;

import java.util.Comparator;

public final class ModeComparator implements Comparator {
    public final int kind;

    public ModeComparator(int kind) {
        this.kind = kind;
    }

    @Override
    public int compare(Object a, Object b) {
        switch (kind) {
            case 4:
                return Integer.compare(((HitParadeEntry) a).rank, ((HitParadeEntry) b).rank);
            default:
                return 0;
        }
    }
}
