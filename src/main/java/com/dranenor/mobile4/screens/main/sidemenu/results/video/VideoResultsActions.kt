/*
 * Carries out the user's actions on the video results list. Deleting by guid first queues a
 * confirmation prompt and deletes only when the user confirms. Deleting a Result object deletes at
 * once. Opening details navigates the side menu, and sorting forwards the sort key to the results
 * manager.
 */
package com.dranenor.mobile4.screens.main.sidemenu.results.video

import com.dranenor.extensions.localScoped
import com.dranenor.mobile4.app.data.accounts.results.ResultsManager
import com.dranenor.mobile4.screens.main.sidemenu.SideMenuView
import com.dranenor.speedtest.app.userprompt.UserConfirmationPromptManager
import com.dranenor.speedtestengine.videostore.Result
import com.dranenor.mobile4.app.data.accounts.results.VideoTestResultsSort
import io.reactivex.android.schedulers.AndroidSchedulers
import org.syrario.android.speedtest.china.R

class VideoResultsActions(
        private val resultsManager: ResultsManager,
        private val sideMenu: SideMenuView,
        private val confirmationPromptManager: UserConfirmationPromptManager
) : VideoResultsUserIntents {

    /**
     * Only enqueues a prompt; nothing is deleted until onUserConfirmed runs.
     */
    override fun deleteResult(guid: String) {
        confirmationPromptManager.createAndEnqueueConfirmationPrompt(
                R.string.dranenor_speedtest_results_history_delete_single_request_title,
                messageRes = R.string.dranenor_speedtest_result_details_delete_request_msg,
                positiveButtonRes = R.string.dranenor_speedtest_result_details_delete_request_positive_button,
                negativeButtonRes = R.string.dranenor_speedtest_result_details_delete_request_negative_button,
                handler = object : UserConfirmationPromptManager.UserConfirmationPromptHandler {
                    // Rejecting or dismissing the prompt leaves the result in place.
                    override fun onUserRejected() {
                    }

                    override fun onUserDismissed() {
                    }

                    // The deletion runs only here, after the user confirms, and its outcome is
                    // observed on the Android main thread.
                    override fun onUserConfirmed() {
                        resultsManager.deleteVideoTestResult(guid)
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe({}, {})
                                .localScoped("Local scoped")
                    }
                }
        )
    }

    override fun displayResultDetails(guid: String) {
        sideMenu.navigateTo(SideMenuView.Destination.Reports.ReportDetails(guid))
    }

    /**
     * Unlike the guid overload, this path shows no prompt.
     */
    override fun deleteResult(selectedResult: Result) {
        resultsManager.deleteVideoTestResult(selectedResult.guid)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({}, {})
                .localScoped("Local scoped")
    }

    /**
     * The fetch starts in the results manager; the sorted list is not returned here.
     */
    override fun fetchVideoResults(type: VideoTestResultsSort) {
        resultsManager.fetchVideoTestResults(type)
    }
}
