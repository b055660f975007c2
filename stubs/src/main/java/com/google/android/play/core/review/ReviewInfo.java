/*
 * Stand-in for Google Play In-App Review's com.google.android.play.core.review.ReviewInfo (the
 * library is not served here): the token a review flow is launched with.
 */
package com.google.android.play.core.review;

public final class ReviewInfo {
    ReviewInfo() {
    }
}
