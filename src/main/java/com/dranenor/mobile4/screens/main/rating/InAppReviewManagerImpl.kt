/*
 * Shows Google Play's in-app review dialog over the given activity. The ReviewManager is created
 * from the first activity and then reused, unless setReviewManager supplied one.
 */
package com.dranenor.mobile4.screens.main.rating

import android.app.Activity

import com.google.android.play.core.review.ReviewManager
import com.google.android.play.core.review.ReviewManagerFactory
import com.dranenor.framework.VisibleForTesting
import com.dranenor.tools.logging.O2DevMetrics

import timber.log.Timber

class InAppReviewManagerImpl : InAppReviewManager {

    private var reviewManager: ReviewManager? = null

    override fun initiateInAppReviewFlow(context: Activity) {
        reviewManager = reviewManager ?: ReviewManagerFactory.create(context)
        // Both steps are asynchronous. On success the flow launches with the returned ReviewInfo,
        // and the done log fires whether or not a review was left. On failure the error is logged
        // and, when present, the exception goes to O2DevMetrics.alarm.
        reviewManager?.let {reviewManager ->
            reviewManager.requestReviewFlow().addOnCompleteListener { result ->
                if (result.isSuccessful) {
                    reviewManager.launchReviewFlow(context, result.result)
                            .addOnCompleteListener {
                        Timber.d("In app review flow done")
                    }
                } else {
                    Timber.e("Could not start in-app review flow, error: ${result.exception}")
                    result.exception?.let { ex -> O2DevMetrics.alarm(ex) }
                }
            }
        }
    }

    @VisibleForTesting
    fun setReviewManager(manager: ReviewManager) {
        this.reviewManager =manager
    }
}
