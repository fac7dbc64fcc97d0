/*
 * Handles the details screen's user actions: delete, share, and share acknowledgements. Delete
 * first queues a confirmation prompt; only on confirm does it delete the stored result, switch to
 * the main thread and return to result history. Sharing starts the flow in the share intent
 * manager by guid. A shown share error and a finished share both end that flow for the guid.
 */
package com.dranenor.mobile4.screens.main.sidemenu.results.video.details

import android.app.Activity

import com.dranenor.extensions.nop
import com.dranenor.framework.rx.alarmingCompletableObserverOf
import com.dranenor.mobile4.app.data.accounts.results.ResultsManager
import com.dranenor.speedtest.app.userprompt.UserConfirmationPromptManager
import com.dranenor.speedtest.video.VideoResultShareIntentManager

import io.reactivex.android.schedulers.AndroidSchedulers

import org.syrario.android.speedtest.china.R

class VideoResultDetailsUserIntentImpl(
    private val resultsManager: ResultsManager,
    private val confirmationPromptManager: UserConfirmationPromptManager,
    private val navigator: VideoResultDetailsNavigator,
    private val videoResultShareIntentManager: VideoResultShareIntentManager
) : VideoResultDetailsUserIntent {

    override fun deleteResult(resultGuid: String) {
        // Arguments are the title, a null second argument, the message, the positive and negative
        // button labels, and then the handler for the user's choice.
        confirmationPromptManager.createAndEnqueueConfirmationPrompt(
            R.string.dranenor_speedtest_results_history_delete_single_request_title,
            null,
            R.string.dranenor_speedtest_result_details_delete_request_msg,
            R.string.dranenor_speedtest_result_details_delete_request_positive_button,
            R.string.dranenor_speedtest_result_details_delete_request_negative_button,
            object : UserConfirmationPromptManager.UserConfirmationPromptHandler {
                override fun onUserConfirmed() {
                    // Navigation runs only after the deletion completes. If the screen was already
                    // destroyed, the navigator ignores the call.
                    resultsManager.deleteVideoTestResult(resultGuid)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribeWith(
                            alarmingCompletableObserverOf {
                                navigator.navigateToResultHistory()
                            }
                        ).nop("Local scoped")
                }

                // Rejecting or dismissing the prompt leaves the stored result and the screen
                // untouched.
                override fun onUserRejected() {
                }

                override fun onUserDismissed() {
                }
            }
        )
    }

    /**
     * Makes the same completion call as onResultShared, so an error and a success both end the
     * share flow for this guid.
     */
    override fun onResultShareErrorShown(guid: String) {
        videoResultShareIntentManager.shareFlowComplete(guid)
    }

    override fun onResultShared(guid: String) {
        videoResultShareIntentManager.shareFlowComplete(guid)
    }

    override fun shareResult(activity: Activity, resultGuid: String) {
        videoResultShareIntentManager.shareVideoResult(resultGuid)
    }
}
