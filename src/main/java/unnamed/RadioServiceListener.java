/*
 * The RadioService's player listener. It turns ExoPlayer's state into the service's playback
 * status, passes the stream's ICY title (StreamTitle='Artist - Title') on as the track (keeping it
 * as the service's streamTitle), and on a player error queues the reconnect decision
 * (MultiTaskRunnable kind 9) with the next stream URL to try, or none when every URL of the list
 * has failed. A new audio session of the player is handed to the Equalizer.
 */
package unnamed;

import androidx.media3.common.Metadata;
import androidx.media3.common.PlaybackException;
import androidx.media3.common.Player;
import androidx.media3.extractor.metadata.icy.IcyInfo;

import com.app.classsicradio.services.RadioService;

public final class RadioServiceListener implements Player.Listener {
    /** Delay before the reconnect decision runs after an error. */
    public static final long RECONNECT_DELAY_MS = 1000L;

    public final RadioService service;

    public RadioServiceListener(RadioService service) {
        this.service = service;
    }

    @Override
    public void onPlaybackStateChanged(int playbackState) {
        this.service.onPlayerStateChanged();
    }

    @Override
    public void onIsPlayingChanged(boolean isPlaying) {
        this.service.onPlayerStateChanged();
    }

    @Override
    public void onPlayerError(PlaybackException error) {
        RadioService s = this.service;
        s.onPlaybackError(error);
        String next = s.nextUrl();
        s.mainHandler.postDelayed(new MultiTaskRunnable(this, new String[]{next}, new Object[1], 9),
                RECONNECT_DELAY_MS);
    }

    /** The player's audio session changed: the equalizer follows it. */
    @Override
    public void onAudioSessionIdChanged(int audioSessionId) {
        Equalizer.attach(audioSessionId);
    }

    @Override
    public void onMetadata(Metadata metadata) {
        for (int i = 0; i < metadata.length(); i++) {
            Metadata.Entry entry = metadata.get(i);
            if (entry instanceof IcyInfo && ((IcyInfo) entry).title != null) {
                this.service.streamTitle = ((IcyInfo) entry).title.trim();
                this.service.onStreamTitle(((IcyInfo) entry).title);
            }
        }
    }
}
