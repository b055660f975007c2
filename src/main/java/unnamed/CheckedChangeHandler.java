/*
 * CompoundButton listener by kind; kind 0 is the equalizer switch of the main screen, which turns
 * the Equalizer model on or off unless the change comes from updateEqualizerUi itself.
 */
package unnamed;

import android.widget.CompoundButton;

import com.app.classsicradio.activities.MainActivity;

public final class CheckedChangeHandler implements CompoundButton.OnCheckedChangeListener {
    public final int kind;
    public final Object target;

    public CheckedChangeHandler(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onCheckedChanged(CompoundButton button, boolean checked) {
        if (kind == 0) {
            MainActivity activity = (MainActivity) target;
            if (!activity.updatingEqUi) Equalizer.setEnabled(checked);
        }
    }
}
