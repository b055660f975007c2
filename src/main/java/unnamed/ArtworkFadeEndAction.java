/*
 * End action of the main screen's artwork fade-out (MainActivity.updateNowPlayingViews). When the
 * fade that posted it is still the newest one (token equals activity.animationToken), it applies
 * the new images (MultiTaskRunnable kind 6) and fades the cover, artwork, logo and mini cover back
 * in. A newer change has already cancelled these views' animations and started its own fade, so a
 * stale action does nothing.
 */
package unnamed;

import android.view.View;

import com.app.classsicradio.activities.MainActivity;

public final class ArtworkFadeEndAction implements Runnable {

    /** Same length as the fade-out. */
    public static final long FADE_IN_MS = 140L;

    public final MainActivity activity;
    public final int token;
    public final Runnable apply;
    public final View[] views;

    public ArtworkFadeEndAction(MainActivity activity, int token, Runnable apply, View[] views) {
        this.activity = activity;
        this.token = token;
        this.apply = apply;
        this.views = views;
    }

    @Override
    public void run() {
        if (token != activity.animationToken) return;
        apply.run();
        for (View v : views) {
            if (v == null) continue;
            v.animate().cancel();
            v.animate().alpha(1f).setDuration(FADE_IN_MS).start();
        }
    }
}
