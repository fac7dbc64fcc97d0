package com.dranenor.mobile4.screens.main.rating

import android.app.Activity
import com.google.android.gms.tasks.Task
import com.google.android.play.core.review.ReviewInfo
import com.google.android.play.core.review.ReviewManager
import com.google.android.play.core.review.ReviewManagerFactory
import com.dranenor.framework.VisibleForTesting
import com.dranenor.tools.logging.Logger
import timber.log.Timber

/**
 * This class encapsulates the code to start the In-App review flow. The Review Manager is created on the
 * first request and reused afterwards.
 */
class InAppReviewPrompt : InAppReviewManager {

    /**
     * Created from the first Activity passed to requestReview and then reused for later requests,
     * unless setReviewManager replaces it first.
     */
    private var reviewManager: ReviewManager? = null

    override fun initiateInAppReviewFlow(context: Activity) {
        val manager = reviewManager ?: ReviewManagerFactory.create(context).also {
            reviewManager = it
        }

        val requestFlow = manager.requestReviewFlow()
        // Launching needs the ReviewInfo from this request, so it waits for the request to
        // complete. Failures are only logged and never reach the caller.
        requestFlow.addOnCompleteListener { request -> launchReviewFlow(manager, context, request) }
    }

    @VisibleForTesting
    fun setReviewManager(manager: ReviewManager) {
        reviewManager = manager
    }

    private fun launchReviewFlow(
        manager: ReviewManager,
        context: Activity,
        request: Task<ReviewInfo>,
    ) {
        if (request.isSuccessful) {
            val flow =
                manager.launchReviewFlow(context, request.result)
            flow.addOnCompleteListener { Timber.d("In app review flow done") }
        } else {
            // There was some problem, log or handle the error code.
            Timber.d("Could not start in-app review flow, error: ${request.exception}")
            request.exception?.let { Logger.d(it) }
        }
    }
}
