/*
 * The equalizer's boost bar: a user move sets the boost percent in the model.
 */
package unnamed;

import android.widget.SeekBar;

public final class BoostSeekBarListener implements SeekBar.OnSeekBarChangeListener {

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        if (fromUser) Equalizer.setPreamp(progress);
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }
}
