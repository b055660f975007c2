/*
 * One program of the weekly schedule (tab 3): its start and end as minutes after midnight in the
 * schedule's own time zone, and its title. DataHolder.parseRanges builds these from the schedule
 * JSON; ScheduleAdapter shows them and marks the one on air (start <= now < end).
 */
package unnamed;

public final class Schedule {
    public final int startMinute;
    public final int endMinute;
    public final String title;

    public Schedule(int startMinute, int endMinute, String title) {
        this.startMinute = startMinute;
        this.endMinute = endMinute;
        this.title = title;
    }
}
