/*
 * The main screen's entry in NowPlaying.listeners: redraws the now-playing views and the play
 * controls on the main thread whenever the track or the playback state changes.
 */
package unnamed;

import com.app.classsicradio.activities.MainActivity;

public final class NowPlayingListener implements Runnable {
    public final MainActivity activity;

    public NowPlayingListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        this.activity.updateNowPlayingViews();
        this.activity.updatePlaybackUi();
    }
}
