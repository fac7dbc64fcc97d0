/*
 * Routes user actions on the video results list to the results manager, the confirmation prompt
 * queue and the side menu. Deleting by guid enqueues a prompt and deletes only on confirmation,
 * while deleting a Result deletes at once. Each delete stream is observed on the Android main
 * thread and subscribed with empty callbacks, so neither success nor failure reaches the caller.
 */
package com.dranenor.mobile4.screens.main.sidemenu.results.video

import com.dranenor.extensions.nop
import com.dranenor.mobile4.app.data.accounts.results.ResultsManager
import com.dranenor.mobile4.app.data.accounts.results.VideoTestResultsSort
import com.dranenor.mobile4.screens.main.sidemenu.SideMenuView
import com.dranenor.speedtest.app.userprompt.UserConfirmationPromptManager
import com.dranenor.speedtestengine.videostore.Result
import io.reactivex.android.schedulers.AndroidSchedulers
import org.syrario.android.speedtest.china.R

class VideoResultsUserIntentsImpl(
    private val resultsManager: ResultsManager,
    private val sideMenu: SideMenuView,
    private val confirmationPromptManager: UserConfirmationPromptManager
) : VideoResultsUserIntents {

    override fun fetchVideoResults(type: VideoTestResultsSort) {
        resultsManager.fetchVideoTestResults(type)
    }

    /**
     * The handler is built before the prompt, and only onUserConfirmed deletes, so rejecting or
     * dismissing the prompt keeps the result.
     */
    override fun deleteResult(guid: String) {
        val promptHandler = object : UserConfirmationPromptManager.UserConfirmationPromptHandler {
            override fun onUserConfirmed() {
                resultsManager
                    .deleteVideoTestResult(guid)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({}, {})
                    .nop("Local scoped")
            }

            override fun onUserRejected() {}

            override fun onUserDismissed() {}
        }
        // The first positional argument is the title resource, and the rest are passed by name.
        confirmationPromptManager.createAndEnqueueConfirmationPrompt(
            R.string.dranenor_speedtest_results_history_delete_single_request_title,
            messageRes = R.string.dranenor_speedtest_result_details_delete_request_msg,
            positiveButtonRes = R.string.dranenor_speedtest_result_details_delete_request_positive_button,
            negativeButtonRes = R.string.dranenor_speedtest_result_details_delete_request_negative_button,
            handler = promptHandler
        )
    }


    /**
     * Unlike the guid overload, this shows no prompt and uses the guid taken from the Result.
     */
    override fun deleteResult(selectedResult: Result) {
        resultsManager
            .deleteVideoTestResult(selectedResult.guid)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({}, {})
            .nop("Local scoped")
    }

    override fun displayResultDetails(guid: String) {
        sideMenu.navigateTo(SideMenuView.Destination.Reports.ReportDetails(guid))
    }
}
