/*
 * Listener for the ReviewInfo request MainActivity starts: when it succeeded and the activity is
 * still showing, it launches the review flow over the activity; a failed request shows nothing.
 */
package unnamed;

import android.app.Activity;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.play.core.review.ReviewInfo;
import com.google.android.play.core.review.ReviewManager;

public final class TaskResultListener implements OnCompleteListener<ReviewInfo> {
    public final Activity activity;
    public final ReviewManager flowManager;

    public TaskResultListener(Activity activity, ReviewManager flowManager) {
        this.activity = activity;
        this.flowManager = flowManager;
    }

    @Override
    public void onComplete(Task<ReviewInfo> result) {
        if (activity.isFinishing() || activity.isDestroyed() || !result.isSuccessful()) return;
        flowManager.launchReviewFlow(activity, result.getResult());
    }
}
