/*
 * Seek-bar listener of the main screen, by kind: 0 is the volume bar, whose progress is the music
 * stream's volume index; a user drag sets that volume.
 */
package unnamed;

import android.media.AudioManager;
import android.widget.SeekBar;

import com.app.classsicradio.activities.MainActivity;

public final class SeekBarHandler implements SeekBar.OnSeekBarChangeListener {
    public final MainActivity activity;
    public final int kind;

    public SeekBarHandler(MainActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        if (kind == 0 && fromUser && activity.audioManager != null) {
            activity.audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, progress, 0);
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }
}
