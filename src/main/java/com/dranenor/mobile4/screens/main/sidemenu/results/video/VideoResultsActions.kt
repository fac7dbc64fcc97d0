package com.dranenor.mobile4.screens.main.sidemenu.results.video

import com.dranenor.extensions.localScoped
import com.dranenor.mobile4.app.data.accounts.results.ResultSortField
import com.dranenor.mobile4.app.data.accounts.results.ResultsRepository
import com.dranenor.mobile4.screens.main.sidemenu.SideMenuView
import com.dranenor.speedtest.app.userprompt.UserPromptRouter
import com.dranenor.speedtestengine.videostore.VideoResult
import io.reactivex.android.schedulers.AndroidSchedulers
import org.syrario.android.speedtest.china.R

/**
 * Turns video results screen intents into repository calls, side menu navigation and confirmation
 * prompts.
 */
class VideoResultsActions(
        private val resultsManager: ResultsRepository,
        private val sideMenu: SideMenuView,
        private val confirmationPromptManager: UserPromptRouter
) : VideoResultsIntents {

    override fun confirmDeleteResult(guid: String) {
        // Deletion waits for the user's answer. Rejecting or dismissing the prompt does nothing,
        // so the result stays.
        confirmationPromptManager.enqueueConfirmationPrompt(
                titleResId = R.string.dranenor_speedtest_results_history_delete_single_request_title,
                messageResId = R.string.dranenor_speedtest_result_details_delete_request_msg,
                positiveButtonLabelResId = R.string.dranenor_speedtest_result_details_delete_request_positive_button,
                negativeButtonLabelResId = R.string.dranenor_speedtest_result_details_delete_request_negative_button,
                responseHandler = object : UserPromptRouter.ResponseHandler {
                    override fun onRejected() {
                    }

                    override fun onDismissed() {
                    }

                    override fun onConfirmed() {
                        // Subscribing is what starts the deletion. Its outcome is observed on the
                        // main thread, and the subscription is scoped through localScoped.
                        resultsManager.deleteVideoResult(guid)
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe()
                                .localScoped("Local scoped")
                    }
                }
        )
    }

    override fun openResultDetails(guid: String) {
        sideMenu.navigateTo(SideMenuView.Destination.Reports.ReportDetails(guid))
    }

    override fun deleteSelectedResult(selectedResult: VideoResult) {
        resultsManager.deleteVideoResult(selectedResult.getGuidValue())
    }

    override fun sortResults(type: ResultSortField) {
        resultsManager.fetchVideoResults(type)
    }
}
