/*
 * Click on one of the five equalizer preset buttons: loads that preset's gains into the model.
 */
package unnamed;

import android.view.View;

public final class PresetClickListener implements View.OnClickListener {
    public final int preset;

    public PresetClickListener(int preset) {
        this.preset = preset;
    }

    @Override
    public void onClick(View view) {
        Equalizer.setPreset(preset);
    }
}
