/*
 * The equalizer model and its controls: presets, band drags and the audio session they act on.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.os.SystemClock;
import android.view.MotionEvent;

import com.app.classsicradio.activities.MainActivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class EqualizerTest {

    /**
     * Equalizer keeps its state in static fields, so each test starts detached and enabled, with
     * status 0, preset 0, preamp 0 and every band gain at 0, whatever the previous test left.
     */
    @Before
    public void reset() {
        Equalizer.detach();
        Equalizer.status = 0;
        Equalizer.enabled = true;
        Equalizer.preset = 0;
        Equalizer.preamp = 0;
        java.util.Arrays.fill(Equalizer.gains, 0f);
    }

    @After
    public void release() {
        // Detaches so that no effect stays attached to the session the test used.
        Equalizer.detach();
    }

    @Test
    public void presetClickOnTheScreenSetsTheGainsTheSlidersAndTheAttachedSession() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Session 7 is attached before the click, so the preset has to reach the live effect and
        // not only the stored gains.
        Equalizer.attach(7);
        activity.eqPresetButtons[4].performClick();

        for (short i = 0; i < 5; i++) {
            assertEquals(Equalizer.PRESETS[4][i], Equalizer.gains[i], 0f);
            // Sliders hold the gain divided by 12, so a gain of 6 shows as 0.5; the tolerance
            // covers float rounding.
            assertEquals(Equalizer.PRESETS[4][i] / 12f, activity.eqSliders[i].getValue(), 1e-6f);
            // The effect holds band levels as the gain times 100, rounded to an integer: a gain of
            // 3.5 becomes 350.
            assertEquals(Math.round(Equalizer.PRESETS[4][i] * 100), Equalizer.effect.getBandLevel(i));
        }
        assertTrue(Equalizer.effect.getEnabled());
        assertTrue(activity.eqPresetButtons[4].isSelected());
        assertFalse(activity.eqPresetButtons[0].isSelected());
    }

    @Test
    public void settingsAreKeptAndAppliedWhenPlaybackRestarts() {
        // A null view is passed, so the listener has to act on Equalizer alone, with no activity
        // present.
        new PresetClickListener(1).onClick(null);
        // Detaching and then attaching a new session id mimics a playback restart, and the kept
        // gains must reach the new effect.
        Equalizer.detach();
        Equalizer.attach(9);
        assertEquals(Math.round(Equalizer.PRESETS[1][0] * 100), Equalizer.effect.getBandLevel((short) 0));
    }

    @Test
    public void draggingABandSliderToTheTopSetsThatBandOnly() {
        new PresetClickListener(2).onClick(null);
        VerticalSlider slider = new VerticalSlider(RuntimeEnvironment.getApplication());
        slider.setOnChange(new BandChangeListener(1));
        // A 40×240 layout gives the slider a height to map touches against, with y 0 at the top
        // edge.
        slider.layout(0, 0, 40, 240);

        long t = SystemClock.uptimeMillis();
        // Down and up both at y 0 put the band at the top of the slider, which maps to a gain of
        // 12.
        slider.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 20, 0, 0));
        slider.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_UP, 20, 0, 0));

        assertEquals(12f, Equalizer.gains[1], 0f);
        assertEquals(Equalizer.PRESETS[2][0], Equalizer.gains[0], 0f);
        assertEquals(Equalizer.PRESETS[2][2], Equalizer.gains[2], 0f);
        // Moving one band sets preset to -1, while bands 0 and 2 keep preset 2's values.
        assertEquals(-1, Equalizer.preset);
    }
}
