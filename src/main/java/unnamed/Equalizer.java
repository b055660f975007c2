/*
 * The app's equalizer: a static model (switch, preset, five band gains in dB, boost percent) that
 * the main screen shows and its controls change, applied to the playing stream's audio session
 * through android.media.audiofx.Equalizer (bands) and LoudnessEnhancer (boost). The model outlives
 * the player: RadioService calls attach(sessionId) each time it creates a player, and the stored
 * settings are applied again. Every field is read and written under synchronized(Equalizer.class);
 * listeners are notified after the lock is released.
 * status: 0 = settings kept, no stream attached yet; 1 = applied to a playing stream's session;
 * 2 = the device has no equalizer (the controls are disabled).
 */
package unnamed;

import android.media.audiofx.AudioEffect;
import android.media.audiofx.LoudnessEnhancer;

import java.util.ArrayList;

public final class Equalizer {
    public static final int BANDS = 5;
    /** Centre frequencies of the five bands in Hz (the labels 60, 230, 910, 3.6k, 14k). */
    public static final int[] BAND_HZ = {60, 230, 910, 3600, 14000};
    /** Gains in dB of presets 0-4, in the order of the preset buttons. */
    public static final float[][] PRESETS = {
            {0f, 0f, 0f, 0f, 0f},
            {6f, 4f, 0f, 0f, 1f},
            {-2f, 0f, 3f, 4f, 2f},
            {5f, 3f, -2f, 3f, 5f},
            {4f, 2f, -1f, 2f, 4f},
    };
    /** A boost of 100 % raises the loudness by this many millibels. */
    public static final int MAX_BOOST_MB = 1200;

    public static boolean enabled;
    public static int status;
    public static int preset;
    public static final float[] gains = new float[BANDS];
    public static int preamp;
    public static boolean preampAvailable = true;
    public static final ArrayList listeners = new ArrayList();

    static android.media.audiofx.Equalizer effect;
    static LoudnessEnhancer booster;
    static int sessionId;

    static {
        // A device without an equalizer effect lists none; the controls are then disabled.
        if (!hasEqualizer()) status = 2;
    }

    private Equalizer() {
    }

    static boolean hasEqualizer() {
        try {
            AudioEffect.Descriptor[] effects = AudioEffect.queryEffects();
            if (effects == null) return true;
            for (AudioEffect.Descriptor d : effects) {
                if (AudioEffect.EFFECT_TYPE_EQUALIZER.equals(d.type)) return true;
            }
            return effects.length == 0;
        } catch (Throwable e) {
            return true;
        }
    }

    /**
     * Binds the model to a player's audio session (RadioService calls it whenever it creates a
     * player) and applies the stored settings. A session id of 0 or less detaches.
     */
    public static void attach(int audioSessionId) {
        synchronized (Equalizer.class) {
            release();
            if (audioSessionId > 0 && status != 2) {
                sessionId = audioSessionId;
                try {
                    effect = new android.media.audiofx.Equalizer(0, audioSessionId);
                } catch (Throwable e) {
                    effect = null;
                }
                if (effect == null) {
                    status = 2;
                } else {
                    try {
                        booster = new LoudnessEnhancer(audioSessionId);
                        preampAvailable = true;
                    } catch (Throwable e) {
                        booster = null;
                        preampAvailable = false;
                    }
                    status = 1;
                    apply();
                }
            }
        }
        notifyListeners();
    }

    /** Releases the effects when the player goes away; the settings are kept for the next one. */
    public static void detach() {
        synchronized (Equalizer.class) {
            release();
        }
        notifyListeners();
    }

    private static void release() {
        if (effect != null) effect.release();
        if (booster != null) booster.release();
        effect = null;
        booster = null;
        sessionId = 0;
        if (status == 1) status = 0;
    }

    public static void setEnabled(boolean on) {
        synchronized (Equalizer.class) {
            enabled = on;
            apply();
        }
        notifyListeners();
    }

    public static void setPreset(int index) {
        synchronized (Equalizer.class) {
            preset = index;
            System.arraycopy(PRESETS[index], 0, gains, 0, BANDS);
            apply();
        }
        notifyListeners();
    }

    /** Sets one band's gain, clamped to +-12 dB; a hand-set band leaves the preset (-1). */
    public static void setGain(int band, float db) {
        synchronized (Equalizer.class) {
            gains[band] = Math.max(-12f, Math.min(12f, db));
            preset = -1;
            apply();
        }
        notifyListeners();
    }

    public static void setPreamp(int percent) {
        synchronized (Equalizer.class) {
            preamp = Math.max(0, Math.min(100, percent));
            apply();
        }
        notifyListeners();
    }

    /** Writes the model into the attached effects; the caller holds the class lock. */
    static void apply() {
        if (effect != null) {
            try {
                short[] range = effect.getBandLevelRange();
                short count = effect.getNumberOfBands();
                for (int i = 0; i < BANDS; i++) {
                    // Each model band drives the device band nearest to its centre frequency.
                    short band = count == BANDS ? (short) i : effect.getBand(BAND_HZ[i] * 1000);
                    if (band < 0 || band >= count) continue;
                    int mb = Math.round(gains[i] * 100f);
                    if (range != null && range.length == 2 && range[0] < range[1]) mb = Math.max(range[0], Math.min(range[1], mb));
                    effect.setBandLevel(band, (short) mb);
                }
                effect.setEnabled(enabled);
            } catch (Throwable ignored) {
            }
        }
        if (booster != null) {
            try {
                booster.setTargetGain(preamp * MAX_BOOST_MB / 100);
                booster.setEnabled(enabled && preamp > 0);
            } catch (Throwable ignored) {
            }
        }
    }

    public static void notifyListeners() {
        Object[] copy;
        synchronized (listeners) {
            copy = listeners.toArray();
        }
        for (Object l : copy) ((Runnable) l).run();
    }
}
