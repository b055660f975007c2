/*
 * Stand-in for Google Play In-App Review's com.google.android.play.core.review.ReviewManager. There
 * is no Play Store here: requestReviewFlow completes with a ReviewInfo, and launchReviewFlow
 * completes without showing anything (as the real flow does once the user's quota is used up).
 */
package com.google.android.play.core.review;

import android.app.Activity;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public final class ReviewManager {
    ReviewManager() {
    }

    public Task<ReviewInfo> requestReviewFlow() {
        return Tasks.forResult(new ReviewInfo());
    }

    public Task<Void> launchReviewFlow(Activity activity, ReviewInfo reviewInfo) {
        return Tasks.forResult(null);
    }
}
