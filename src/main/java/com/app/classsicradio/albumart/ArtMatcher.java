/*
 * Compares track titles for the artist-picture search (AppUtils.pickBestImageUrl). normalize folds
 * case, accents and ё, and turns every run of non-letters and non-digits into one space.
 * titleEquals is the exact test on normalized titles. titleMatches is the loose test: it also drops
 * bracketed parts and " - ..." suffixes ("(Remastered 2011)", "- Live", "feat. X") and then accepts
 * an equal core or a core that holds the other one's words in order, when that one has at least
 * two words.
 */
package com.app.classsicradio.albumart;

import java.text.Normalizer;
import java.util.Locale;

/**
 * Title matching used when ranking search hits.
 */
public abstract class ArtMatcher {

    /**
     * Lower case, no accents (ё becomes е, й stays), letters and digits separated by single
     * spaces; null gives "".
     */
    public static String normalize(String s) {
        if (s == null) return "";
        String t = s.toLowerCase(Locale.ROOT).replace('ё', 'е').replace("й", "\u0000");
        t = Normalizer.normalize(t, Normalizer.Form.NFD).replaceAll("\\p{M}+", "").replace("\u0000", "й");
        return t.replaceAll("[^\\p{L}\\p{N}]+", " ").trim();
    }

    /** Exact match after normalizing; two empty titles never match. */
    public static boolean titleEquals(String want, String got) {
        String a = normalize(want);
        return !a.isEmpty() && a.equals(normalize(got));
    }

    /** Loose match: equal cores, or the longer core contains the shorter one as whole words. */
    public static boolean titleMatches(String want, String got) {
        String a = core(want);
        String b = core(got);
        if (a.isEmpty() || b.isEmpty()) return false;
        if (a.equals(b)) return true;
        String shorter = a.length() <= b.length() ? a : b;
        String longer = shorter == a ? b : a;
        return shorter.indexOf(' ') > 0 && (" " + longer + " ").contains(" " + shorter + " ");
    }

    /** The title without (…), […], " - …" and "feat. …" parts, normalized. */
    public static String core(String title) {
        if (title == null) return "";
        String t = title.replaceAll("\\([^)]*\\)|\\[[^]]*]", " ");
        t = t.replaceAll("(?iu)\\s+(-|–|—)\\s+.*$", " ");
        t = t.replaceAll("(?iu)\\s(feat\\.?|ft\\.|featuring)\\s.*$", " ");
        String n = normalize(t);
        // A title that is only a bracket or a suffix keeps its full text.
        return n.isEmpty() ? normalize(title) : n;
    }
}
