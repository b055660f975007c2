/*
 * Receives decoded subtitle cues, one CuesWithTiming at a time (CallbackAdapter's default accept).
 */
package unnamed;

import androidx.media3.extractor.text.CuesWithTiming;

public interface CuesListener {
    void onCues(CuesWithTiming cues);
}
