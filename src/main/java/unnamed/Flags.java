/*
 * Holds the app's fixed configuration as static constants, all computed once in the static
 * initializer from literal strings. Three small parsers do the work: parseList splits
 * pipe-separated lists, parseBoolean accepts only "true" in any case, and emptyToNull turns blank
 * text into null so callers can test for absence. Numeric settings start from a fallback default
 * that survives a failed parse, and are then clamped and converted to milliseconds.
 * defaultStreamUrls has its own initializer placed before the static block, so it is already set
 * when the block reads streamUrls.
 */
package unnamed;

import java.util.ArrayList;

public abstract class Flags {

    /**
     * Parsed in order, so index 0 of this list becomes primaryStreamUrl.
     */
    public static final String[] defaultStreamUrls = parseList("https://stream.station.example/station481.aacp|https://stream2.station.example/hls/481/live.m3u8|https://stream2.station.example/station481.aacp");

    /**
     * Assigned the same array object as defaultStreamUrls, so both names refer to one array.
     */
    public static final String[] streamUrls = defaultStreamUrls;

    public static final String primaryStreamUrl;
    public static final String[] streamLabels;
    public static final boolean externalAudioEnabled;
    public static final boolean backgroundAudioEnabled;
    public static final boolean backgroundAudioDrmOptimizations;
    public static final String drmPlayreadyUrl;
    public static final long timeoutMillis;
    public static final String metadataUrl;
    public static final String[] metadataProxyUrls;
    public static final String timeZoneId;
    public static final String widgetPageUrl;
    public static final boolean notificationsEnabled;
    public static final String notificationFeedUrl;
    public static final String notificationLogoUrl;
    public static final String websiteUrl;
    public static final String promoApp;
    public static final boolean weatherEnabled;
    public static final long weatherCacheMs;
    public static final String themeList;
    public static final String scheduleText;
    public static final String scheduleTimeZone;
    public static final boolean themedUi;
    public static final long titleGraceMillis;
    public static final boolean externalStreamClientEnabled;
    public static final boolean externalMetadataClientEnabled;
    public static final String externalStreamClientBaseUrl;
    public static final String externalMetadataClientBaseUrl;
    public static final String externalClientDefaultToken;
    // Read by the screens and services; each comes from a BuildConfig CFG_* value or a field above.
    public static final String defaultTheme;
    public static final String[] themeNames;
    public static final String[] uiLanguages;
    public static final boolean verbose;
    public static final boolean trace;
    public static final String scheduleUrl;
    public static final boolean recentTabOnDemand;
    public static final boolean metadataEnabled;
    public static final boolean useFallbackArtwork;
    public static final boolean suppressFallback;
    public static final boolean yandexFallback;
    public static final String chartUrl;

    static {
        // Needs at least one stream URL; an empty list would throw ArrayIndexOutOfBoundsException
        // and fail class initialization.
        primaryStreamUrl = streamUrls[0];
        int count = streamUrls.length;
        // No labels are configured, so every stream gets an empty label.
        String[] labels = new String[0];
        // streamLabels always has exactly one entry per stream URL, padded with "" past the
        // configured labels, so streamLabels[i] always pairs with streamUrls[i].
        String[] paddedLabels = new String[count];
        for (int i = 0; i < count; i++) {
            String label = "";
            if (i < labels.length) {
                label = labels[i].trim();
            }
            paddedLabels[i] = label;
        }
        streamLabels = paddedLabels;
        externalAudioEnabled = parseBoolean("false");
        backgroundAudioEnabled = parseBoolean("false");
        // The && short-circuits, so DRM optimizations can only be true when background audio is
        // enabled.
        backgroundAudioDrmOptimizations = backgroundAudioEnabled && parseBoolean("false");
        drmPlayreadyUrl = emptyToNull("");
        // The default stays in place if parsing throws, so timeoutMillis is 30000 either way here.
        long timeout = 30000L;
        try {
            timeout = Long.parseLong("30000");
        } catch (Exception e) {}
        timeoutMillis = timeout;
        try {
            Long.parseLong("120");
        } catch (Exception e) {}
        metadataUrl = emptyToNull("");
        metadataProxyUrls = parseList("");
        emptyToNull("Europe/Moscow");
        timeZoneId = "Europe/Moscow";
        widgetPageUrl = emptyToNull("");
        notificationsEnabled = parseBoolean("true");
        notificationFeedUrl = emptyToNull("");
        notificationLogoUrl = emptyToNull("");
        parseBoolean("false");
        parseBoolean("false");
        parseBoolean("false");
        emptyToNull("");
        // CFG_SITE_URL and the store link of the "rate" menu item.
        websiteUrl = emptyToNull("https://station.example/");
        promoApp = emptyToNull("https://play.google.com/store/apps/details?id=com.example.radio");
        emptyToNull("");
        emptyToNull("");
        // CFG_WEATHER_ENABLED and CFG_WEATHER_CACHE_MIN.
        weatherEnabled = parseBoolean("false");
        long refreshMinutes = 45L;
        try {
            refreshMinutes = Long.parseLong("30");
        } catch (Exception e) {}
        // Minutes are clamped to at least 30 and then converted: 30 gives 30 × 60000 = 1,800,000
        // ms, and a configured 10 would also give 1,800,000.
        weatherCacheMs = Math.max(30L, refreshMinutes) * 60_000L;
        themeList = "efir,light,brand";
        // Inline schedule text ("days;HH:MM;HH:MM;title|..."), empty here, in CFG_SCHEDULE_TIMEZONE.
        scheduleText = "";
        scheduleTimeZone = "Europe/Moscow";
        // CFG_UI_MENU_THEMED.
        themedUi = parseBoolean("true");
        long cacheSeconds = 20L;
        try {
            cacheSeconds = Long.parseLong("20");
        } catch (Exception e) {}
        // CFG_ICY_EMPTY_GRACE_SEC: negative seconds clamp to 0; 20 seconds gives 20000 ms.
        titleGraceMillis = Math.max(0L, cacheSeconds) * 1000L;
        externalStreamClientEnabled = parseBoolean("false");
        externalMetadataClientEnabled = parseBoolean("true");
        externalStreamClientBaseUrl = emptyToNull("");
        externalMetadataClientBaseUrl = emptyToNull("");
        externalClientDefaultToken = "";
        // CFG_UI_THEME_DEFAULT and CFG_UI_THEMES.
        defaultTheme = "efir";
        themeNames = themeList.split(",");
        // CFG_UI_LANGUAGES: none, so the language menu item stays hidden.
        uiLanguages = parseList("");
        verbose = false;
        trace = false;
        // CFG_PROGRAM_SCHEDULE_URL: none, so no schedule is fetched.
        scheduleUrl = emptyToNull("");
        // CFG_HISTORY_HIDE_EMPTY: the recent tab is always shown.
        recentTabOnDemand = parseBoolean("false");
        // CFG_NOW_PLAYING_URL: metadata is fetched only when that address is set.
        metadataEnabled = metadataUrl != null;
        // CFG_PHOTO_AS_COVER.
        useFallbackArtwork = parseBoolean("true");
        // CFG_YANDEX_FALLBACK: off, so RadioService neither plays the Yandex radio API's stream
        // once every stream URL has failed nor takes the title of a stream that gives none from
        // its recently-played list (YandexFallbackClient).
        yandexFallback = parseBoolean("false");
        // No CFG value of this build turns off the service's own error and retry once every
        // stream URL has failed (MultiTaskRunnable 9); CFG_YANDEX_FALLBACK only adds to that.
        suppressFallback = false;
        // CFG_CHART_URL: empty, so the hit parade is never refreshed from the network.
        chartUrl = "";
    }

    /**
     * Trims first, so " TRUE " is true, while "yes", "1" or any other text is false; a null
     * argument throws NullPointerException.
     */
    public static boolean parseBoolean(String param) {
        return "true".equalsIgnoreCase(param.trim());
    }

    /**
     * Splits on a literal pipe, since the character class keeps it from meaning regex alternation,
     * then trims each piece and drops blank ones: "a| |b|" gives ["a", "b"]. Blank input returns
     * an empty array without splitting.
     */
    public static String[] parseList(String url) {
        if (url.trim().isEmpty()) {
            return new String[0];
        } else {
            String[] spl = url.split("[|]");
            ArrayList<String> result = new ArrayList<>();
            for (String str : spl){
                if (!str.trim().isEmpty()){
                    result.add(str.trim());
                }
            }
            return result.toArray(new String[0]);
        }
    }

    /**
     * Returns the trimmed text, or null when nothing is left: "  x " gives "x" and "   " gives
     * null.
     */
    public static String emptyToNull(String str) {
        if (str.trim().isEmpty()){
            return null;
        }
        return str.trim();
    }
}
