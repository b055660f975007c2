/*
 * The Play in-app review flow MainActivity starts: requestInfo asks Play for a ReviewInfo (as a
 * PendingResult), and launch shows the review card over an activity with it.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import com.google.android.play.core.review.ReviewInfo;
import com.google.android.play.core.review.ReviewManager;
import com.google.android.play.core.review.ReviewManagerFactory;

public final class PlayFlowManager {
    public final ReviewManager manager;

    public PlayFlowManager(Context context) {
        this.manager = ReviewManagerFactory.create(context);
    }

    public PendingResult<ReviewInfo> requestInfo() {
        PendingResult<ReviewInfo> result = new PendingResult<>();
        manager.requestReviewFlow().addOnCompleteListener(task -> {
            if (task.isSuccessful()) {
                result.complete(task.getResult());
            } else {
                result.fail(task.getException() != null ? task.getException() : new IllegalStateException("review flow canceled"));
            }
        });
        return result;
    }

    /** Shows the review flow over activity; it may show nothing (Play decides). */
    public PendingResult<Void> launch(Activity activity, ReviewInfo info) {
        PendingResult<Void> result = new PendingResult<>();
        manager.launchReviewFlow(activity, info).addOnCompleteListener(task -> result.complete(null));
        return result;
    }
}
