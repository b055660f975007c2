/*
 * Downloads the chart page over HTTP, pulls up to 50 entries out of the HTML with regular
 * expressions, and round-trips charts through a small JSON format. fetchText returns the page as
 * UTF-8 text, or null on a non-200 status. parseTracks accepts that result directly and treats
 * null as an empty list. toJson writes the version, updated and items fields, and parseJsonChart
 * reads back the updated and items fields, rejecting any chart with fewer than five valid entries.
 * cachedChart and lastUpdated are shared static state that this class's methods never write.
 */
package unnamed;

import android.util.Log;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Loads the hit parade page, parses its entries with regular expressions and
 * converts charts to and from JSON.
 */
abstract public class HitParadeParser {

    /**
     * Non-greedy matching with DOTALL lets an item span lines while still stopping at its own like
     * marker, instead of swallowing the items that follow.
     */
    public static final Pattern TRACK_ITEM_PATTERN = Pattern.compile("class=\"music-wrapper__item(.*?)music-wrapper__like", Pattern.DOTALL);
    /**
     * The rank is the first run of digits after the number marker, with whitespace allowed in
     * between.
     */
    public static final Pattern RANK_PATTERN = Pattern.compile("music-wrapper__number\">\\s*(\\d+)");
    public static final Pattern ARTIST_PATTERN = Pattern.compile("js-artist\">(.*?)</div>", Pattern.DOTALL);
    public static final Pattern TITLE_PATTERN = Pattern.compile("js-name\">(.*?)</div>", Pattern.DOTALL);
    /**
     * Captures the first img src in the item, up to its closing quote.
     */
    public static final Pattern IMAGE_PATTERN = Pattern.compile("<img[^>]*src=\"([^\"]+)\"");

    /**
     * Volatile, so a chart or timestamp written by one thread is visible to readers on other
     * threads.
     */
    public static volatile HitParadeChart cachedChart;
    public static volatile long lastUpdated;

    public static String stripHtml(String str) {
        // Tags become spaces rather than vanishing, which keeps adjacent words apart; a fixed set
        // of entities is then decoded and whitespace runs collapse. For example,
        // "<b>A</b>&amp;<i>B</i>" becomes "A & B".
        return str.replaceAll("<[^>]+>", " ")
                .replace("&amp;", "&")
                .replace("&quot;", "\"")
                .replace("&#039;", "'")
                .replace("&#8217;", "’")
                .replace("&laquo;", "«")
                .replace("&raquo;", "»")
                .replace("&nbsp;", " ")
                .replace("&#8212;", "—")
                .replace("&#8211;", "–")
                .replaceAll("\\s+", " ")
                .trim();
    }

    public static String fetchText(String urlString) throws IOException {
        HttpURLConnection connection = ((HttpURLConnection)new URL(urlString).openConnection());
        try {
            connection.setConnectTimeout(10000);
            connection.setReadTimeout(15000);
            connection.setRequestProperty("User-Agent", "Mozilla/5.0 (Linux; Android) StationPlayer/1.0");
            // Any status other than 200 yields null instead of an exception, and the body is read
            // only on 200.
            return connection.getResponseCode() != HttpURLConnection.HTTP_OK ? null : readStream(connection.getInputStream());
        } finally {
            // Runs after readStream has consumed the whole body, so disconnecting cannot cut off
            // the returned text.
            connection.disconnect();
        }
    }

    public static ArrayList parseTracks(String str) {
        ArrayList result = new ArrayList();

        if (str == null) {
            return result;
        }

        try {
            Matcher trackMatcher = TRACK_ITEM_PATTERN.matcher(str);
            // Stops once 50 entries have been accepted; skipped items do not count toward the
            // limit.
            while (trackMatcher.find() && result.size() < 50) {
                String track = trackMatcher.group(1);
                Matcher rankMatcher = RANK_PATTERN.matcher(track);
                Matcher artMatcher = ARTIST_PATTERN.matcher(track);
                Matcher nameMatcher = TITLE_PATTERN.matcher(track);
                Matcher imageMatcher = IMAGE_PATTERN.matcher(track);

                // Artist and title are required, while rank and image are optional.
                if (!artMatcher.find() || !nameMatcher.find()) {
                    continue; // no artist or title, skip the item
                }

                String artistName = stripHtml(artMatcher.group(1));
                String songName = stripHtml(nameMatcher.group(1));

                // Drops entries whose cleaned artist or title is blank or longer than 120
                // characters.
                if (artistName.isEmpty() || songName.isEmpty() || artistName.length() > 120 || songName.length() > 120) {
                    continue;
                }

                // A missing rank falls back to the 1-based position among accepted entries, so the
                // third accepted item without a number gets 3. A digit run too large for int makes
                // parseInt throw, and the catch below handles that.
                int place = rankMatcher.find() ? Integer.parseInt(rankMatcher.group(1)) : result.size() + 1;
                String cover = imageMatcher.find() ? imageMatcher.group(1) : "";

                result.add(
                        new HitParadeEntry(
                                place,
                                artistName,
                                songName,
                                cover.startsWith("https://") ? cover : ""
                        )
                );
            }

            Collections.sort(result, new ModeComparator(4));
            return result;

        } catch (RuntimeException e) {
            Log.w("HitParade", "parse: " + e);
            result.clear();
            return result;
        }
    }

    public static HitParadeChart parseJsonChart(String str, boolean isCache) {
        if (str != null) {
            try {
                JSONObject chartJson = new JSONObject(str);
                // getJSONArray throws when "items" is missing, and the outer catch turns that into
                // a null result.
                JSONArray itemsJson = chartJson.getJSONArray("items");

                ArrayList entries = new ArrayList();
                for (int i = 0; i < itemsJson.length(); i++) {
                    JSONObject entryJson = itemsJson.getJSONObject(i);
                    String artistName = entryJson.optString("artist", "").trim();
                    String songName = entryJson.optString("title", "").trim();

                    // Items without an artist or title are skipped, but they still use up an index
                    // for the rank default: if only items 0 and 2 are valid, their default ranks
                    // are 1 and 3.
                    if (!artistName.isEmpty() && !songName.isEmpty()) {
                        entries.add(
                                new HitParadeEntry(
                                        entryJson.optInt("rank", i + 1),
                                        artistName,
                                        songName,
                                        entryJson.optString("img", "")
                                )
                        );
                    }
                }

                // Fewer than five usable entries counts as no chart, so four valid items return
                // null.
                if (entries.size() >= 5) {
                    return new HitParadeChart(
                            entries,
                            chartJson.optString("updated", ""),
                            isCache
                    );
                }
            } catch (Exception e) {}
        }
        return null;
    }

    /**
     * Reads in 8 KB chunks until read returns -1 or 0, then decodes all the bytes as UTF-8 at
     * once, so a multibyte character split across two chunks still decodes correctly.
     */
    public static String readStream(InputStream inputStream) throws IOException {
        ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];

        while (true) {
            int read = inputStream.read(buffer);

            if (read <= 0) {
                inputStream.close();
                return outputStream.toString("UTF-8");
            }

            outputStream.write(buffer, 0, read);
        }
    }

    /**
     * Every element of items must be a HitParadeEntry, or the cast throws ClassCastException.
     * Rank, artist, title and image map to the same keys that parseJsonChart reads back.
     */
    public static String toJson(String updatedTime, ArrayList items) throws JSONException {
        JSONObject rootJson = new JSONObject();
        rootJson.put("version", 1);
        rootJson.put("updated", updatedTime);

        JSONArray itemsJson = new JSONArray();
        Iterator iterator = items.iterator();

        while (iterator.hasNext()) {
            HitParadeEntry entry = (HitParadeEntry)iterator.next();

            JSONObject entryJson = new JSONObject();
            entryJson.put("rank", entry.rank);
            entryJson.put("artist", entry.artist);
            entryJson.put("title", entry.title);
            entryJson.put("img", entry.image);
            itemsJson.put(entryJson);
        }

        rootJson.put("items", itemsJson);
        return rootJson.toString();
    }
}
