/*
 * Change callback of one equalizer band slider: the slider value (-1..1) times 12 is the band's
 * gain in dB.
 */
package unnamed;

public final class BandChangeListener {
    public final int band;

    public BandChangeListener(int band) {
        this.band = band;
    }

    public void onChange(float value) {
        Equalizer.setGain(band, value * 12f);
    }
}
