/*
 * One small holder type used in three roles, told apart by the constructor (the shrinker merged
 * them into one class, and the callers still use it so):
 * - history (new DataHolder(context, HISTORY)): data is the ArrayList of TrackEntry, newest first,
 *   extra the SharedPreferences it is saved to; addHistoryEntry adds a track unless it repeats the
 *   newest one.
 * - schedule (new DataHolder(timeZone)): data is an ArrayList of seven day lists (Monday first) of
 *   Schedule programs, extra the TimeZone the minutes are counted in; filled from JSON by
 *   MultiTaskRunnable kind 7 with DAY_KEYS and parseRanges.
 * - sleep timer (new DataHolder(context, SLEEP)): data is the SharedPreferences holding
 *   "sleepTime" (deadline, wall-clock ms), "sleepTimeID" (the minutes, also the alarm's request
 *   code) and whether the timer is on.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.TimeZone;

public final class DataHolder {
    public static final int HISTORY = 1;
    public static final int SCHEDULE = 7;
    public static final int SLEEP = 18;

    /** Most tracks the history keeps; older ones drop off the end. */
    public static final int MAX_HISTORY = 50;

    /** JSON keys of the seven days, in day-index order (0 = Monday). */
    public static final String[] DAY_KEYS = {"mon", "tue", "wed", "thu", "fri", "sat", "sun"};

    public final int role;
    public Object data;
    public Object extra;

    public DataHolder(Context context, int role) {
        this.role = role;
        if (role == SLEEP) {
            this.data = context.getSharedPreferences("sleep_timer", Context.MODE_PRIVATE);
        } else {
            SharedPreferences prefs = context.getSharedPreferences("track_history", Context.MODE_PRIVATE);
            this.extra = prefs;
            this.data = loadHistory(prefs.getString("tracks", null));
        }
    }

    public DataHolder(TimeZone timeZone) {
        this.role = SCHEDULE;
        ArrayList<List> days = new ArrayList<>(7);
        for (int d = 0; d < 7; d++) {
            days.add(new ArrayList());
        }
        this.data = days;
        this.extra = timeZone;
    }

    /**
     * Case, accents and punctuation do not count: "ABBA - Waterloo!" and "abba - waterloo" give
     * the same key.
     */
    public static String trackKey(String artist, String title) {
        return StringUtils.simplify(artist) + "\u0001" + StringUtils.simplify(title);
    }

    // ---- history role ----

    /**
     * Adds the entry as the newest one. An entry with an empty title, or with the key of the
     * newest entry (the same track reported again), is ignored. Returns whether it was added.
     */
    public synchronized boolean addHistoryEntry(TrackEntry entry) {
        ArrayList<TrackEntry> list = history();
        if (entry == null || entry.title.trim().isEmpty()) {
            return false;
        }
        if (!list.isEmpty() && list.get(0).key().equals(entry.key())) {
            return false;
        }
        list.add(0, entry);
        while (list.size() > MAX_HISTORY) {
            list.remove(list.size() - 1);
        }
        if (this.extra instanceof SharedPreferences) {
            ((SharedPreferences) this.extra).edit().putString("tracks", toJson(list)).apply();
        }
        return true;
    }

    /** A copy of the entries, newest first. */
    public synchronized ArrayList<TrackEntry> entries() {
        return new ArrayList<>(history());
    }

    @SuppressWarnings("unchecked")
    private ArrayList<TrackEntry> history() {
        return (ArrayList<TrackEntry>) this.data;
    }

    static ArrayList<TrackEntry> loadHistory(String json) {
        ArrayList<TrackEntry> list = new ArrayList<>();
        if (json == null) {
            return list;
        }
        try {
            JSONArray arr = new JSONArray(json);
            for (int i = 0; i < arr.length() && list.size() < MAX_HISTORY; i++) {
                JSONObject o = arr.getJSONObject(i);
                list.add(new TrackEntry(o.optString("artist"), o.optString("title"),
                        o.has("art") ? o.optString("art") : null,
                        o.has("album") ? o.optString("album") : null, o.optLong("time")));
            }
        } catch (Exception e) {
            // A damaged store starts an empty history.
            list.clear();
        }
        return list;
    }

    static String toJson(List<TrackEntry> list) {
        JSONArray arr = new JSONArray();
        try {
            for (TrackEntry t : list) {
                JSONObject o = new JSONObject();
                o.put("artist", t.artist).put("title", t.title).put("time", t.time);
                if (t.artworkUrl != null) o.put("art", t.artworkUrl);
                if (t.album != null) o.put("album", t.album);
                arr.put(o);
            }
        } catch (Exception ignored) {
        }
        return arr.toString();
    }

    // ---- schedule role ----

    /** Day index (0 = Monday ... 6 = Sunday) of the moment in the schedule's time zone. */
    public int dayIndexAt(long millis) {
        Calendar cal = Calendar.getInstance((TimeZone) this.extra);
        cal.setTimeInMillis(millis);
        // DAY_OF_WEEK counts Sunday = 1 ... Saturday = 7.
        return (cal.get(Calendar.DAY_OF_WEEK) + 5) % 7;
    }

    public ArrayList programsForDay(int day) {
        return (ArrayList) ((ArrayList) this.data).get(day);
    }

    /**
     * Reads one day's programs. Each item is an object {"start": "HH:MM", "end": "HH:MM",
     * "title": ...} or an array ["HH:MM", "HH:MM", title]; items with an unreadable time are
     * skipped. An end of "00:00" or "24:00" means midnight at the end of the day, and an end before
     * the start runs into the next day (23:00-01:00 ends at minute 1500).
     */
    public static ArrayList parseRanges(JSONArray items) {
        ArrayList<Schedule> out = new ArrayList<>();
        for (int i = 0; i < items.length(); i++) {
            String start;
            String end;
            String title;
            JSONObject o = items.optJSONObject(i);
            if (o != null) {
                start = o.optString("start", "");
                end = o.optString("end", "");
                title = o.optString("title", "");
            } else {
                JSONArray a = items.optJSONArray(i);
                if (a == null) continue;
                start = a.optString(0, "");
                end = a.optString(1, "");
                title = a.optString(2, "");
            }
            int s = parseMinute(start);
            int e = parseMinute(end);
            if (s < 0 || e < 0) continue;
            if (e == 0 || e < s) e += 1440;
            out.add(new Schedule(s, e, title));
        }
        return out;
    }

    /** "07:30" gives 450; "24:00" gives 1440; anything else gives -1. */
    public static int parseMinute(String hhmm) {
        String[] parts = hhmm.trim().split(":");
        if (parts.length != 2) return -1;
        try {
            int h = Integer.parseInt(parts[0].trim());
            int m = Integer.parseInt(parts[1].trim());
            if (h < 0 || m < 0 || m > 59 || h > 24 || (h == 24 && m != 0)) return -1;
            return h * 60 + m;
        } catch (NumberFormatException e) {
            return -1;
        }
    }

    // ---- sleep-timer role ----

    public boolean isSleepTimerEnabled() {
        return ((SharedPreferences) this.data).getBoolean("sleepTimer", false);
    }

    /**
     * Stores whether the timer is on, its deadline (wall-clock ms) and its minutes; the minutes
     * are also the request code of the alarm, which MainActivity.cancelSleepTimer reads back.
     */
    public void setSleepTimer(Boolean enabled, long deadline, int minutes) {
        ((SharedPreferences) this.data).edit()
                .putBoolean("sleepTimer", enabled != null && enabled)
                .putLong("sleepTime", deadline)
                .putInt("sleepTimeID", minutes)
                .apply();
    }
}
