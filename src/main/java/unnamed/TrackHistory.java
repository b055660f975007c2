/*
 * Feeds tracks reported by an outside source (YandexFallbackClient's recently-played list, newest
 * first) into the play history NowPlaying keeps: the tracks that started after the history's
 * newest entry are added oldest first, then NowPlaying's listeners are told.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public abstract class TrackHistory {
    public static void submit(List songs) {
        DataHolder history = NowPlaying.history;
        if (history == null || songs.isEmpty()) return;
        ArrayList<TrackEntry> entries = history.entries();
        long newest = entries.isEmpty() ? 0L : entries.get(0).time;
        boolean added = false;
        for (int i = songs.size() - 1; i >= 0; i--) {
            Song song = (Song) songs.get(i);
            if (song.timeMs <= newest) continue;
            added |= history.addHistoryEntry(new TrackEntry(song.artist, song.title, song.cover,
                    song.album, song.timeMs));
        }
        if (added) NowPlaying.notifyListeners();
    }
}
