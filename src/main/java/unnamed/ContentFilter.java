/*
 * Decides whether a now-playing title is non-music content, such as a promo, jingle, bulletin or
 * placeholder. isAdTitle runs its checks in a fixed order and returns true on the first hit. The
 * title is flagged if it is empty after normalizing, exactly matches a keyword, matches one of two
 * prefix patterns, matches a keyword once trailing digits are removed, or matches a
 * caller-supplied extra. normalize lowercases with Locale.ROOT and keeps only letters and digits,
 * so keyword comparisons ignore case, spaces and punctuation.
 */
package unnamed;

import java.util.Locale;
import java.util.regex.Pattern;

/**
 * Recognizes titles that belong to ads, jingles, news and other non-music content.
 */
abstract public class ContentFilter {

    /**
     * Each entry is compared after normalize, and only against the whole title, never as a
     * substring; a short entry like "id" matches only a title that normalizes to exactly "id".
     */
    public static final String[] adKeywords = {
            "жарнама",
            "жарнамалар",
            "жарнамалықбло",
            "жаңалықтар",
            "жанальктар",
            "жаналыктар",
            "ауарайы",
            "тікелейэфир",
            "эфир",
            "эфирде",
            "анонс",
            "заставка",
            "жұлдызfm",
            "жулдызфм",
            "реклама",
            "рекламныйблок",
            "новости",
            "погода",
            "прямойэфир",
            "промо",
            "джингл",
            "жингл",
            "заставка",
            "анонс",
            "неизвестно",
            "неизвестныйисполнитель",
            "безназвания",
            "ad",
            "ads",
            "advert",
            "advertisement",
            "adbreak",
            "commercial",
            "commercials",
            "jingle",
            "jingles",
            "news",
            "weather",
            "promo",
            "sweeper",
            "liner",
            "stationid",
            "id",
            "unknown",
            "unknownartist",
            "noname",
            "untitled",
            "notitle",
            "audio",
            "null",
            "none",
            "na",
            "test",
            "title",
            "artist",
            "nowplaying",
            "onair",
            "югра",
            "радиоюгра",
            "отрк",
            "отркюгра",
            "югорскоерадио",
            "новостиюгры",
            "новостиокруга",
            "югорскиеновости",
            "радиоюгранаволнедобра",
            "radioyugra",
            "yugra",
            "yugraradio",
            "yugranews"
    };

    /**
     * Applied with matches() to the trimmed title, so a listed word must start the title, and
     * anything may follow it. UNICODE_CASE makes the case-insensitive match work for Cyrillic as
     * well as Latin: "News at noon" matches.
     */
    public static final Pattern newsPattern = Pattern.compile("^(новости|новостной|выпуск новостей|реклам(а|ный)|прогноз погоды|анонс|заставка|джингл|news|weather forecast|ad break)\\b.*$", Pattern.CASE_INSENSITIVE | Pattern.UNICODE_CASE);
    /**
     * Needs a listed prefix, then only word characters, spaces, dots or hyphens, and then a digit:
     * "Jingle 3" matches but "Jingle" does not. Without UNICODE_CHARACTER_CLASS, \w is ASCII-only,
     * so a Cyrillic letter between the prefix and the digit stops the match.
     */
    public static final Pattern jinglePattern = Pattern.compile("^(jingle|джингл|жингл|реклам|жарнам|advert|adbreak|commercial|promo|промо|station ?id|sweeper|liner|spot)[\\w .\\-]*\\d.*$", Pattern.CASE_INSENSITIVE | Pattern.UNICODE_CASE);
    public static final Pattern urlPattern = Pattern.compile("(?i)(\\.(mp3|wav|wma|m4a|aac|flac|ogg|aif|aiff)\\b|https?://|www\\.|[a-z]:\\\\|\\\\\\\\|_[0-9]{2,}_)");

    public static boolean isAdTitle(String title, String[] extras) {

        String normalizedLower = normalize(title);

        // A title with no letters or digits, such as "" or "—", counts as non-music; a null title
        // throws NullPointerException.
        if (normalizedLower.isEmpty()) {
            return true;

        } else {

            for (int i = 0; i < adKeywords.length; i++) {
                if (normalizedLower.equals(normalize(adKeywords[i]))) {
                    return true;
                }
            }

            // The patterns see the trimmed original title rather than the normalized one, because
            // they rely on spaces between words.
            if (jinglePattern.matcher(title.trim()).matches() || newsPattern.matcher(title.trim()).matches()) {
                return true;
            }

            // Runs only when the normalized title ends in digits. It strips them and retries the
            // keyword list: "Weather 7" becomes "weather7", then "weather", which matches even
            // though neither pattern does.
            if (normalizedLower.replaceAll("[0-9]+$", "").length() < normalizedLower.length()) {
                String withoutDigits = normalizedLower.replaceAll("[0-9]+$", "");

                for (int i = 0; i < adKeywords.length; i++) {
                    if (withoutDigits.equals(normalize(adKeywords[i]))) {
                        return true;
                    }
                }

            }
            String simplifiedTitle = StringUtils.simplify(title);

            for (String extra : extras) {
                if (extra != null) {
                    String simplifiedExtra = StringUtils.simplify(extra);
                    // Because && binds tighter than ||, an extra matches when its simplified form
                    // has at least 5 characters and appears inside the simplified title, or when
                    // its normalized form equals the whole normalized title at any length. Null
                    // extras are skipped, but a null array throws.
                    if (simplifiedExtra.length() >= 5 && simplifiedTitle.contains(simplifiedExtra) || normalize(extra).equals(normalizedLower)) {
                        return true;
                    }
                }
            }
            return false;
        }
    }

    /**
     * Keeps only the characters that Character.isLetterOrDigit accepts after lowercasing, so
     * "Ad-Break!" becomes "adbreak".
     */
    public static String normalize(String title) {

        StringBuilder result = new StringBuilder();
        String lower = title.toLowerCase(Locale.ROOT);

        for (int i = 0; i < lower.length(); i++) {
            char c = lower.charAt(i);

            if (Character.isLetterOrDigit(c)) {
                result.append(c);
            }
        }
        return result.toString();
    }

}
