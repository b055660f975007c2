/*
 * The station's shows catalogue: where it comes from, where it is kept and how it is read. The
 * source (CFG_SHOWS_URL, empty in this build, so the shows job is off) is a JSON document:
 *
 *   {"timezone": "Europe/Moscow",
 *    "shows": [{"id": "morning", "names": {"ru": "Утро", "en": "Morning"},
 *               "image": "https://host/morning.png", "hidden": false,
 *               "slots": [{"days": [1, 2, 3, 4, 5], "start": "07:00", "end": "10:00"}]}]}
 *
 * Days are 1 = Monday .. 7 = Sunday; times are in "timezone" (Flags.timeZoneId when missing); an
 * end not after its start runs past midnight into the next day. ContextTask kind 4 downloads it
 * (and the show pictures) into filesDir/shows/; load parses that copy, currentShow finds the show
 * on air, showImage gives its picture. updateListener (MainActivity's ActivityTask 6) is posted
 * after every successful refresh.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.File;
import java.io.FileInputStream;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;

import org.json.JSONArray;
import org.json.JSONObject;

public abstract class ShowsRepository {

    /** Address of the shows JSON; null switches the shows job off. */
    public static String sourceUrl = Flags.emptyToNull("");

    public static Runnable updateListener;
    /** Wall-clock time of the last refresh start; 0 means none in this process. */
    public static long lastRefreshTime;

    /** Parsed copy of shows.json and the file stamp it was parsed at. */
    private static ShowsData cached;
    private static long cachedStamp;
    /** Decoded show pictures by file path and stamp. */
    private static final HashMap images = new HashMap();

    public static boolean isEnabled() {
        return sourceUrl != null;
    }

    public static File dataDir(Context context) {
        return new File(context.getFilesDir(), "shows");
    }

    /** The stored picture of a show; the id is reduced to file-name characters. */
    public static File imageFile(Context context, Show show) {
        return new File(dataDir(context), show.id.replaceAll("[^A-Za-z0-9_-]", "_") + ".img");
    }

    /** The stored shows data, parsed again only when the file changed; null when there is none. */
    public static synchronized ShowsData load(Context context) {
        File file = new File(dataDir(context), "shows.json");
        if (!file.isFile()) return null;
        long stamp = file.lastModified() ^ file.length();
        if (cached != null && stamp == cachedStamp) return cached;
        try {
            cached = parse(HitParadeParser.readStream(new FileInputStream(file)));
            cachedStamp = stamp;
        } catch (Exception e) {
            cached = null;
        }
        return cached;
    }

    /** Parses the shows JSON; null when it is not valid or holds no usable show. */
    public static ShowsData parse(String json) {
        try {
            JSONObject root = new JSONObject(json);
            ShowsData data = new ShowsData();
            String zone = root.optString("timezone", "").trim();
            data.timeZoneId = zone.isEmpty() ? Flags.timeZoneId : zone;
            JSONArray list = root.getJSONArray("shows");
            ArrayList<Show> shows = data.shows;
            for (int i = 0; i < list.length(); i++) {
                JSONObject item = list.optJSONObject(i);
                if (item == null) continue;
                Show show = new Show();
                show.id = item.optString("id", "").trim();
                if (show.id.isEmpty()) continue;
                show.hidden = item.optBoolean("hidden", false);
                show.image = item.optString("image", "").trim();
                JSONObject names = item.optJSONObject("names");
                if (names != null) {
                    for (Iterator keys = names.keys(); keys.hasNext(); ) {
                        String lang = (String) keys.next();
                        show.names.put(lang, names.optString(lang, "").trim());
                    }
                }
                JSONArray slots = item.optJSONArray("slots");
                for (int j = 0; slots != null && j < slots.length(); j++) {
                    JSONObject s = slots.optJSONObject(j);
                    if (s == null) continue;
                    addSlot(show, s);
                }
                if (!show.slots.isEmpty()) shows.add(show);
            }
            return shows.isEmpty() ? null : data;
        } catch (Exception e) {
            return null;
        }
    }

    /** Adds one slot; one that runs past midnight becomes a slot to 24:00 and one from 00:00. */
    private static void addSlot(Show show, JSONObject s) {
        int start = parseTime(s.optString("start", ""));
        int end = parseTime(s.optString("end", ""));
        JSONArray days = s.optJSONArray("days");
        if (start < 0 || end < 0 || days == null) return;
        ShowSlot first = new ShowSlot();
        ShowSlot next = new ShowSlot();
        for (int k = 0; k < days.length(); k++) {
            int d = days.optInt(k, 0);
            if (d < 1 || d > 7) continue;
            first.days[d] = true;
            next.days[d == 7 ? 1 : d + 1] = true;
        }
        first.start = start;
        first.end = end > start ? end : 1440;
        if (first.isValid()) show.slots.add(first);
        if (end <= start) {
            next.start = 0;
            next.end = end;
            if (next.isValid()) show.slots.add(next);
        }
    }

    /** "HH:MM" to minutes after midnight ("24:00" is 1440); -1 when malformed. */
    public static int parseTime(String text) {
        String[] parts = text.trim().split(":");
        if (parts.length != 2) return -1;
        try {
            int h = Integer.parseInt(parts[0].trim());
            int m = Integer.parseInt(parts[1].trim());
            if (h < 0 || m < 0 || m > 59 || h * 60 + m > 1440) return -1;
            return h * 60 + m;
        } catch (NumberFormatException e) {
            return -1;
        }
    }

    /** {day (1 = Monday .. 7 = Sunday), minute of day} at time now in the data's zone. */
    public static int[] dayAndMinute(ShowsData data, long now) {
        Calendar cal = Calendar.getInstance(TimeZone.getTimeZone(data.timeZoneId));
        cal.setTimeInMillis(now);
        int day = (cal.get(Calendar.DAY_OF_WEEK) + 5) % 7 + 1;
        return new int[]{day, cal.get(Calendar.HOUR_OF_DAY) * 60 + cal.get(Calendar.MINUTE)};
    }

    /** The first visible show with a slot covering now, or null. */
    public static Show currentShow(ShowsData data, long now) {
        if (data == null) return null;
        int[] dm = dayAndMinute(data, now);
        ArrayList<Show> shows = data.shows;
        for (int i = 0; i < shows.size(); i++) {
            Show show = shows.get(i);
            if (show.hidden) continue;
            for (int j = 0; j < show.slots.size(); j++) {
                ShowSlot s = show.slots.get(j);
                if (s.isValid() && s.days[dm[0]] && dm[1] >= s.start && dm[1] < s.end) return show;
            }
        }
        return null;
    }

    /** The show's stored picture, decoded once per file version; null when none was fetched. */
    public static Bitmap showImage(Context context, Show show) {
        File file = imageFile(context, show);
        if (!file.isFile()) return null;
        String key = file.getPath() + "@" + file.lastModified();
        synchronized (images) {
            Bitmap bitmap = (Bitmap) images.get(key);
            if (bitmap == null) {
                bitmap = BitmapFactory.decodeFile(file.getPath());
                if (bitmap != null) images.put(key, bitmap);
            }
            return bitmap;
        }
    }

    /** The language the app's resources are shown in, e.g. "ru". */
    public static String language(Context context) {
        return context.getResources().getConfiguration().getLocales().get(0).getLanguage();
    }

    /** The name in lang, else in English, else the first non-empty one, else "". */
    public static String localizedName(Map<String, String> names, String lang) {
        String name = names.get(lang);
        if (name != null && !name.isEmpty()) return name;
        name = names.get("en");
        if (name != null && !name.isEmpty()) return name;
        for (String value : names.values()) {
            if (value != null && !value.isEmpty()) return value;
        }
        return "";
    }

    /** Minutes as "HH:MM", wrapped into one day: -60 gives "23:00", 1500 gives "01:00". */
    public static String formatMinutes(int minutes) {
        int m = ((minutes % 1440) + 1440) % 1440;
        return String.format(Locale.ROOT, "%02d:%02d", m / 60, m % 60);
    }
}
