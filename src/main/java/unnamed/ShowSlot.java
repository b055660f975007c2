/*
 * One air time of a show: the weekdays it runs on (index 1 = Monday .. 7 = Sunday, as
 * ShowsRepository.dayAndMinute numbers them) and its start and end minutes in the shows data's
 * time zone. A slot that crosses midnight is stored as two slots by ShowsRepository.parse.
 */
package unnamed;

public final class ShowSlot {
    public final boolean[] days = new boolean[8];
    public int start;
    public int end;

    /** At least one day and a non-empty range inside one day (end may be 1440, i.e. 24:00). */
    public boolean isValid() {
        if (start < 0 || end > 1440 || end <= start) return false;
        for (int d = 1; d <= 7; d++) {
            if (days[d]) return true;
        }
        return false;
    }
}
