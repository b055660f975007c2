/*
 * The main screen's equalizer panel: the status line, and the switch and "no equalizer on the
 * device" disable the controls (presets: unnamed.EqualizerTest). The volume bar and its step
 * buttons set the music volume.
 */
package com.app.classsicradio.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.media.AudioManager;
import android.widget.SeekBar;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.Arrays;

import unnamed.Equalizer;

/**
 * Each test builds a fresh MainActivity after resetting Equalizer's shared static state, drives
 * the panel through that state or its widgets, and reads the effect back from the activity's views
 * and the audio service. Changes to Equalizer.status reach the panel only through
 * Equalizer.notifyListeners, so every test that changes it calls that before checking. Each
 * activity is taken down after its test.
 */
@RunWith(RobolectricTestRunner.class)
public class EqualizerPanelTest {
    private ActivityController<MainActivity> controller;
    private MainActivity activity;

    @Before
    public void open() {
        // Equalizer's fields are static and outlive a test, so they are reset before the activity
        // reads them.
        Equalizer.status = 0;
        Equalizer.enabled = true;
        Equalizer.preset = 0;
        Arrays.fill(Equalizer.gains, 0f);
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        activity = controller.get();
    }

    @After
    public void close() {
        // Takes the activity through pause, stop and destroy after every test.
        controller.pause().stop().destroy();
    }

    @Test
    public void switchingOffDisablesTheControls() {
        // On the player's session with boost available: plainly on.
        Equalizer.status = 1;
        // The panel re-reads the status only when listeners are notified.
        Equalizer.notifyListeners();
        assertEquals("Equalizer on", activity.eqStatusText.getText().toString());
        assertTrue(activity.eqSliders[0].isEnabled());
        // setChecked fires the switch's listener just as a tap would, which clears
        // Equalizer.enabled.
        activity.eqSwitch.setChecked(false);

        assertFalse(Equalizer.enabled);
        for (int i = 0; i < 5; i++) assertFalse(activity.eqSliders[i].isEnabled());
        assertFalse(activity.preampSeekBar.isEnabled());
        // The expected text comes from the string resource by id, so the check follows the
        // resources rather than a literal.
        assertEquals(activity.getString(2131951796), activity.eqStatusText.getText().toString());
    }

    @Test
    public void noEqualizerOnTheDeviceDisablesEverything() {
        Equalizer.status = 2;
        Equalizer.notifyListeners();

        // Status 2 disables even the switch and preset buttons, unlike switching off.
        assertFalse(activity.eqSwitch.isEnabled());
        assertFalse(activity.eqPresetButtons[0].isEnabled());
        assertFalse(activity.eqSliders[0].isEnabled());
        assertEquals(activity.getString(2131951801), activity.eqStatusText.getText().toString());
    }

    @Test
    public void volumeBarAndStepButtonsSetTheMusicVolume() {
        AudioManager audio = (AudioManager) activity.getSystemService(Context.AUDIO_SERVICE);
        SeekBar bar = (SeekBar) activity.findViewById(2131362580);
        // Calls the bar's listener directly with fromUser true, as a drag to 5 would.
        shadowOf(bar).getOnSeekBarChangeListener().onProgressChanged(bar, 5, true);
        assertEquals(5, audio.getStreamVolume(AudioManager.STREAM_MUSIC));

        // This button raises the volume by one step, 5 to 6, and the bar follows.
        activity.findViewById(2131362578).performClick();
        assertEquals(6, audio.getStreamVolume(AudioManager.STREAM_MUSIC));
        assertEquals(6, bar.getProgress());
        // Two clicks of the other button lower it by one step each, 6 to 4.
        activity.findViewById(2131362577).performClick();
        activity.findViewById(2131362577).performClick();
        assertEquals(4, audio.getStreamVolume(AudioManager.STREAM_MUSIC));
        assertEquals(4, bar.getProgress());
    }
}
