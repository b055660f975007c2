/*
 * One entry of Flags.scheduleText ("days;HH:MM;HH:MM;title"): the weekdays it runs on (index 1 =
 * Monday .. 7 = Sunday, index 0 unused), its start and end minutes and its title.
 * MainActivity.getStatusText fills and matches these; an end not after the start runs past
 * midnight.
 */
package unnamed;

public final class ProgramSlot {
    public final boolean[] days = new boolean[8];
    public int start;
    public int end;
    public String title;
}
