/*
 * Small shared helpers. namesMatch decides whether an artist name from a search hit is the artist
 * the station named: after ArtMatcher.normalize and dropping a leading "the", the names must be
 * equal, equal without spaces ("AC/DC" and "ACDC"), or hold the same words in another order
 * ("Пугачёва Алла"). A name that only contains the wanted one ("Queen Latifah" for "Queen") does
 * not match. createSavedStateHandle is the lifecycle-viewmodel-savedstate factory AppUtils calls.
 */
package unnamed;

import android.os.Bundle;

import androidx.lifecycle.SavedStateHandle;

import com.app.classsicradio.albumart.ArtMatcher;

import java.util.Arrays;

public abstract class SharedUtils {

    public static boolean namesMatch(String want, String got) {
        String a = artistKey(want);
        String b = artistKey(got);
        if (a.isEmpty() || b.isEmpty()) return false;
        if (a.equals(b) || a.replace(" ", "").equals(b.replace(" ", ""))) return true;
        String[] wa = a.split(" ");
        String[] wb = b.split(" ");
        Arrays.sort(wa);
        Arrays.sort(wb);
        return Arrays.equals(wa, wb);
    }

    /** The normalized name without a leading "the " and with "and" for "&". */
    public static String artistKey(String name) {
        String n = ArtMatcher.normalize(name == null ? null : name.replace("&", " and "));
        if (n.startsWith("the ")) n = n.substring(4);
        return n;
    }

    public static SavedStateHandle createSavedStateHandle(Bundle restoredState, Bundle defaultState) {
        return SavedStateHandle.createHandle(restoredState, defaultState);
    }
}
