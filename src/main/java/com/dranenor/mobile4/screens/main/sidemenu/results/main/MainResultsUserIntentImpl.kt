/*
 * Handles user actions on the side-menu results screen. Tab selections only report analytics
 * events, and clearResultListModel resets the selection held in the shared ResultListModel.
 * Sharing asks ResultsManager for a share intent for the chosen result type, builds it on the io
 * scheduler and hands it to showShareResultWithIntent on the main thread. That method either
 * starts the intent or shows a feedback prompt. Deleting enqueues a confirmation prompt, and the
 * results are only removed from its confirm callback.
 */
package com.dranenor.mobile4.screens.main.sidemenu.results.main

import android.app.Activity
import android.content.Intent
import com.dranenor.android.PackageManagerUtils
import com.dranenor.extensions.nop
import com.dranenor.framework.rx.alarmingSingleObserverOf
import com.dranenor.mobile4.app.data.accounts.results.ResultsManager
import com.dranenor.speedtest.app.userprompt.FeedbackPromptManager
import com.dranenor.speedtest.app.userprompt.UserConfirmationPromptManager
import com.dranenor.speedtest.sidemenu.SideMenuAnalyticsManager
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import org.syrario.android.speedtest.china.R

class MainResultsUserIntentImpl(
    private val resultsManager: ResultsManager,
    private val confirmationPromptManager: UserConfirmationPromptManager,
    private val feedbackPromptManager: FeedbackPromptManager,
    private val sideMenuAnalyticsManager: SideMenuAnalyticsManager,
    private val resultListModel: ResultListModel
) : MainResultsUserIntent {

    override fun clearResultListModel() {
        // Clears the shared selection, so other readers of ResultListModel see no result selected.
        resultListModel.clearResultGuid()
    }

    override fun onSpeedTabSelected() {
        sideMenuAnalyticsManager.openSpeedResults()
    }

    override fun onVideoTabSelected() {
        sideMenuAnalyticsManager.openVideoResults()
    }

    override fun shareResults(viewType: ResultViewType, activity: Activity) {
        var shareIntentSource: Single<Intent>

        // Any type other than VIDEO, which is SPEED here, shares the speed test results.
        if (viewType == ResultViewType.VIDEO) {
            shareIntentSource = resultsManager.shareAllVideoTestResults()
        } else {
            shareIntentSource = resultsManager.shareAllSpeedTestResults()
        }

        // The intent is produced off the main thread, and its result is delivered on the main
        // thread because the next step starts an activity.
        val subscription = shareIntentSource
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
				.subscribeWith(alarmingSingleObserverOf {
					showShareResultWithIntent(it, activity, viewType)
                })
        subscription.nop("Local subscription")
    }

    override fun deleteResults(viewType: ResultViewType, activity: Activity) {
        // Deletes the results of the shown tab once the user confirms
        val confirmationHandler = object : UserConfirmationPromptManager.UserConfirmationPromptHandler {
            // Deletion is started only here, so rejecting or dismissing the prompt leaves all
            // results in place.
            override fun onUserConfirmed() {
                if (viewType == ResultViewType.VIDEO) {
                    resultsManager.deleteAllVideoTestResults().subscribe()
                } else {
                    resultsManager.deleteAllSpeedTestResults().subscribe()
                }
            }

            override fun onUserRejected() {}

            override fun onUserDismissed() {}
        }
		// Nothing is deleted by this call itself; the handler above runs once the user answers the
		// queued prompt.
		confirmationPromptManager.createAndEnqueueConfirmationPrompt(
				R.string.dranenor_speedtest_results_history_delete_all_request_title,
				null,
				R.string.dranenor_speedtest_results_history_delete_request_msg,
				R.string.dranenor_speedtest_results_history_delete_request_positive_button,
				R.string.dranenor_speedtest_results_history_delete_request_negative_button,
				confirmationHandler
        )
    }

    private fun showShareResultWithIntent(shareIntent: Intent,
                                          activity: Activity,
                                          resultViewType: ResultViewType) {
        // Starting an intent that no installed activity can handle would throw
        // ActivityNotFoundException, so the match is checked first.
        if (PackageManagerUtils.hasTargetActivity(activity, shareIntent)) {
            // Only speed exports are reported to analytics; video shares start the intent without
            // an event.
            if (resultViewType == ResultViewType.SPEED) {
                sideMenuAnalyticsManager.sendExportResultsEvent()
            }
            activity.startActivity(shareIntent)
        } else {
            // With no app to handle the share, an error prompt is shown instead of starting
            // anything.
            feedbackPromptManager.createAndEnqueueFeedbackPrompt(
                    activity.getString(R.string.dranenor_speedtest_results_sharing_error_no_email_title),
                    activity.getString(R.string.dranenor_speedtest_results_sharing_error_no_email_body)
            )
        }
    }
}
