/*
 * Carries out user actions from the video result details screen. Deleting first asks for
 * confirmation. Only on confirm does it remove the result and then navigate to the result history
 * on the main thread. Sharing hands the GUID to the share intent manager. Both the shared callback
 * and the share-error callback mark that GUID's share flow as complete.
 */
package com.dranenor.mobile4.screens.main.sidemenu.results.video.details

import android.app.Activity
import com.dranenor.extensions.disposeLater
import com.dranenor.framework.rx.ObserverFactories
import com.dranenor.mobile4.app.data.accounts.results.ResultsManager
import com.dranenor.speedtest.app.userprompt.UserConfirmationPromptManager
import com.dranenor.speedtest.video.VideoResultShareIntentManager
import io.reactivex.android.schedulers.AndroidSchedulers
import org.syrario.android.speedtest.china.R

internal class VideoResultDetailsIntentsImpl(
        private val resultsManager: ResultsManager,
        private val confirmationPromptManager: UserConfirmationPromptManager,
        private val navigator: VideoResultDetailsNavigator,
        private val videoResultShareIntentManager: VideoResultShareIntentManager
) : VideoResultDetailsUserIntent {

    /**
     * A shown error and a successful share end the flow in the same way, so the manager does not
     * need to know which one happened.
     */
    override fun onResultShareErrorShown(guid: String) {
        videoResultShareIntentManager.shareFlowComplete(guid)
    }

    override fun onResultShared(guid: String) {
        videoResultShareIntentManager.shareFlowComplete(guid)
    }

    override fun deleteResult(resultGuid: String) {
        // Rejecting or dismissing the prompt does nothing, so the result is kept and the screen
        // stays open.
        val responseHandler = object : UserConfirmationPromptManager.UserConfirmationPromptHandler {
            override fun onUserRejected() {}

            override fun onUserDismissed() {}

            override fun onUserConfirmed() {
                // Navigation runs only after the delete completes and is moved to the main thread
                // because it changes the UI.
                resultsManager.deleteVideoTestResult(resultGuid)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribeWith(ObserverFactories.completableOf {
                            navigator.navigateToResultHistory()
                        })
                        .disposeLater("Local scoped")
            }
        }

        confirmationPromptManager.createAndEnqueueConfirmationPrompt(
                R.string.dranenor_speedtest_results_history_delete_single_request_title,
                messageRes = R.string.dranenor_speedtest_result_details_delete_request_msg,
                positiveButtonRes = R.string.dranenor_speedtest_result_details_delete_request_positive_button,
                negativeButtonRes = R.string.dranenor_speedtest_result_details_delete_request_negative_button,
                handler = responseHandler
        )
    }

    /**
     * Only the GUID is passed to the manager; the activity parameter is not used in this method.
     */
    override fun shareResult(activity: Activity, resultGuid: String) {
        videoResultShareIntentManager.shareVideoResult(resultGuid)
    }


}
