/*
 * Runnable that finishes a step for its target, by kind: 29 leaves the splash for the main
 * screen.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;

public final class ResultCallback implements Runnable {
    public final int kind;
    public final Object target;

    public ResultCallback(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void run() {
        switch (kind) {
            case 29: {
                Activity splash = (Activity) target;
                splash.startActivity(new Intent().setClassName(splash, "com.app.classsicradio.activities.MainActivity"));
                splash.finish();
                break;
            }
            default:
                break;
        }
    }
}
