/*
 * Listener for the ReviewInfo request MainActivity starts: when it succeeded and the activity is
 * still showing, it launches the review flow over the activity; a failed request shows nothing.
 */
package unnamed;

import android.app.Activity;

import com.google.android.play.core.review.ReviewInfo;

import java.util.concurrent.ExecutionException;

public final class TaskResultListener {
    public final Activity activity;
    public final PlayFlowManager flowManager;

    public TaskResultListener(Activity activity, PlayFlowManager flowManager) {
        this.activity = activity;
        this.flowManager = flowManager;
    }

    public void onComplete(PendingResult<?> result) {
        if (activity.isFinishing() || activity.isDestroyed() || result.isCancelled()) return;
        try {
            flowManager.launch(activity, (ReviewInfo) result.get());
        } catch (ExecutionException | InterruptedException e) {
            // No review info: nothing to show.
        }
    }
}
