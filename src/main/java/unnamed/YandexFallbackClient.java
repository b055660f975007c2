/*
 * Polls an HTTP JSON radio API for a stream address and for recently played tracks. httpGet
 * performs every request and returns the body, or null on any failure. fetchStreamUrl accepts only
 * an absolute http(s) "url" field. fetchRecentTrackTitle parses tracks through parseRecentTracks,
 * stores cover URLs in the shared recentTracksCache and submits the whole list to TrackHistory. It
 * then reports the first track only if that track's timestamp is recent. Public fetch methods
 * catch all exceptions and log them, so null always means failure and "" means no fresh track.
 */
package unnamed;

import android.util.Log;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * HTTP-клиент для прямого опроса Yandex Radio API.
 */
public abstract class YandexFallbackClient {

    public static final boolean verboseLogging = Flags.verbose;
    public static final boolean traceLogging = Flags.trace;

    /**
     * Connect and read limits are both 5 s, so a stalled server gives up the request instead of
     * blocking the caller indefinitely.
     */
    private static final int CONNECT_TIMEOUT_MS  = 5000;
    private static final int READ_TIMEOUT_MS     = 5000;
    /**
     * parseRecentTracks stops once it has accepted 30 valid entries; skipped entries do not count
     * toward this limit.
     */
    private static final int RECENT_TRACKS_COUNT = 30;
    private static final String API_BASE = "https://radio.api.music.yandex.ru";
    /**
     * Keyed by DataHolder.trackKey(artist, title), valued by cover URL and shared across threads;
     * this class only ever adds entries.
     */
    public static final ConcurrentHashMap recentTracksCache = new ConcurrentHashMap();

    // -------------------------------------------------------------------------
    // fetchStreamUrl — получает адрес аудио-потока Yandex
    // -------------------------------------------------------------------------

    /**
     * Возвращает URL аудио-потока или null при ошибке/таймауте.
     */
    public static String fetchStreamUrl() {
        try {
            String apiUrl = System.getProperty("radio.yandex.api", API_BASE) + "/radio/v1/stations//streams//url";
            String json = httpGet(apiUrl);
            if (json == null) return null;
            JSONObject obj = new JSONObject(json);
            // A missing "url" becomes "", which fails the scheme check below and ends in null.
            String streamUrl = obj.optString("url", "");
            if (streamUrl.startsWith("https://") || streamUrl.startsWith("http://")) {
                return streamUrl;
            }
        } catch (Exception e) {
            Log.w("YandexFallback", "fetchStreamUrl failed: " + e.getMessage());
        }
        return null;
    }

    // -------------------------------------------------------------------------
    // fetchRecentTrackTitle — получает название текущего трека
    // -------------------------------------------------------------------------

    /**
     * Возвращает "Artist - Title" или "Title", пустую строку, если свежего трека нет,
     * или null при ошибке.
     */
    public static String fetchRecentTrackTitle() {
        try {
            String apiUrl = System.getProperty("radio.yandex.api", API_BASE) + "/radio/v1/stations//streams//recently-played";
            String json = httpGet(apiUrl);
            // null here means the request failed, which callers can tell apart from the ""
            // returned when no track is fresh.
            if (json == null) return null;

            ArrayList<RecentTrack> tracks = parseRecentTracks(json);
            // No "tracks" array, or no entry surviving parsing, gives "" rather than null.
            if (tracks.isEmpty()) return "";
            
            // Конвертируем в список песен для общего конвейера
            ArrayList<Song> songs = new ArrayList<>();
            for (RecentTrack t : tracks) {
                // Кэшируем обложку под двумя ключами: как есть и без пометок в скобках
                if (t.coverUrl != null) {
                    recentTracksCache.put(DataHolder.trackKey(t.artist, t.title), t.coverUrl);
                    // The second key drops every parenthesised note with its leading spaces, e.g.
                    // "Song (Live)" becomes "Song", so a lookup by the bare title still finds the
                    // cover.
                    recentTracksCache.put(DataHolder.trackKey(t.artist.replaceAll("\\s*\\([^)]*\\)", ""), t.title.replaceAll("\\s*\\([^)]*\\)", "")), t.coverUrl);
                }
                // API timestamps are in seconds; Song takes milliseconds.
                songs.add(new Song(t.artist, t.title, t.coverUrl, null, t.timestamp * 1000L));
            }
            
            // The history receives the list before the freshness check, so it is updated even when
            // "" is returned.
            TrackHistory.submit(songs);

            // Берем первый трек списка
            RecentTrack newest = tracks.get(0);
            long nowSec = System.currentTimeMillis() / 1000L;
            long age = nowSec - newest.timestamp;
            long ageInFuture = newest.timestamp - nowSec;

            long freshnessSec = 360L;
            long allowedFutureSec = 60L;
            // With now = 1000 s: timestamp 700 gives age 300 ≤ 360, so it is fresh; 500 gives age
            // 500 > 360 and returns ""; 1070 is 70 s in the future, over the 60 s tolerance, and
            // also returns "".
            if (newest.timestamp <= 0 || age > freshnessSec || ageInFuture > allowedFutureSec) {
                return "";
            }

            // Artist defaults to "" in parsing, so such tracks are reported by title alone.
            if (newest.artist.isEmpty()) return newest.title;
            return newest.artist + " - " + newest.title;
        } catch (Exception e) {
            Log.w("YandexFallback", "fetchRecentTrack failed: " + e.getMessage());
        }
        return null;
    }

    // -------------------------------------------------------------------------
    // httpGet — выполняет GET и возвращает тело ответа или null
    // -------------------------------------------------------------------------

    public static String httpGet(String urlString) {
        HttpURLConnection conn = null;
        try {
            conn = (HttpURLConnection) new URL(urlString).openConnection();
            conn.setConnectTimeout(CONNECT_TIMEOUT_MS);
            conn.setReadTimeout(READ_TIMEOUT_MS);
            // Disables response caching so each poll reaches the server.
            conn.setUseCaches(false);
            conn.setRequestProperty("Accept", "application/json");
            int code = conn.getResponseCode();
            // Every status other than 200, including 204, counts as a failure.
            if (code != HttpURLConnection.HTTP_OK) {
                Log.w("YandexFallback", "HTTP " + code + " for " + urlString);
                return null;
            }
            try (BufferedReader br = new BufferedReader(
                    new InputStreamReader(conn.getInputStream(), "UTF-8"))) {
                StringBuilder sb = new StringBuilder();
                String line;
                while ((line = br.readLine()) != null) {
                    // readLine strips line breaks and they are not put back, so lines are joined
                    // directly; JSON stays parseable because raw line breaks are only
                    // insignificant whitespace there.
                    sb.append(line);
                    // Stops once the body exceeds 262144 chars; a truncated body usually fails
                    // JSON parsing in the caller, which then returns null.
                    if (sb.length() > 256 * 1024) break;
                }
                return sb.toString();
            }
        } catch (Exception e) {
            Log.w("YandexFallback", "GET failed " + urlString + ": " + e.getMessage());
            return null;
        } finally {
            // Errors from disconnect are swallowed so they cannot replace the returned result.
            if (conn != null) try { conn.disconnect(); } catch (Exception ignore) {}
        }
    }

    // -------------------------------------------------------------------------
    // Парсинг recentTracks
    // -------------------------------------------------------------------------

    public static ArrayList<RecentTrack> parseRecentTracks(String json) throws JSONException {
        ArrayList<RecentTrack> tracks = new ArrayList<>();
        JSONObject root = new JSONObject(json);
        JSONArray arr = root.optJSONArray("tracks");
        if (arr == null) return tracks;

        for (int i = 0; i < arr.length() && tracks.size() < RECENT_TRACKS_COUNT; i++) {
            JSONObject entry = arr.optJSONObject(i);
            if (entry == null) continue;
            JSONObject track = entry.optJSONObject("track");
            long timestamp = entry.optLong("timestamp", 0);
            // Entries without a "track" object or a positive timestamp are dropped, so every
            // returned track has timestamp > 0.
            if (track == null || timestamp <= 0) continue;

            String artist  = track.optString("artist", "").trim();
            String title   = track.optString("title",  "").trim();
            // A title is required; an empty artist is allowed.
            if (title.isEmpty()) continue;

            String coverUrl = normalizeCoverUrl(track.optString("yandexCover", ""));
            // Falls back to "externalCover" only when "yandexCover" normalizes to null.
            if (coverUrl == null) coverUrl = normalizeCoverUrl(track.optString("externalCover", ""));

            tracks.add(new RecentTrack(timestamp, artist, title, coverUrl));
        }
        return tracks;
    }

    // Подставляет размер обложки и при необходимости схему https
    public static String normalizeCoverUrl(String url) {
        // The literal text "null" is treated the same as a missing value.
        if (url == null || url.isEmpty() || "null".equals(url)) return null;
        url = url.replace("%%", "400x400");
        return url.startsWith("http") ? url : "https://" + url;
    }
}
