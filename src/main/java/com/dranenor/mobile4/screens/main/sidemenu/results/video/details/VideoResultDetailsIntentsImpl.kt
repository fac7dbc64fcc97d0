package com.dranenor.mobile4.screens.main.sidemenu.results.video.details

import android.app.Activity
import com.dranenor.extensions.disposeLater
import com.dranenor.framework.rx.ObserverFactories
import com.dranenor.mobile4.app.data.accounts.results.ResultsRepository
import com.dranenor.speedtest.app.userprompt.UserPromptRouter
import com.dranenor.speedtest.video.VideoShareStore
import io.reactivex.android.schedulers.AndroidSchedulers
import org.syrario.android.speedtest.china.R

/**
 * Handles detail-screen actions. Delete goes through a confirmation prompt, and sharing goes
 * through VideoShareStore.
 */
internal class VideoResultDetailsIntentsImpl(
        private val resultsManager: ResultsRepository,
        private val confirmationPromptManager: UserPromptRouter,
        private val navigator: VideoDetailsLifecycleObserver,
        private val videoResultShareIntentManager: VideoShareStore
) : VideoResultDetailsIntents {

    /**
     * The fragment calls this after a share error was shown, clearing the stored share intent for
     * that result.
     */
    override fun shareResult(guid: String) {
        videoResultShareIntentManager.clearShareIntent(guid)
    }

    /**
     * The fragment calls this after launching the share intent, clearing the stored intent for
     * that result.
     */
    override fun shareVideoResult(guid: String) {
        videoResultShareIntentManager.clearShareIntent(guid)
    }

    override fun confirmDelete(resultGuid: String) {
        // Only confirmation deletes anything. Rejecting or dismissing the prompt does nothing.
        val responseHandler = object : UserPromptRouter.ResponseHandler {
            override fun onRejected() {}

            override fun onDismissed() {}

            override fun onConfirmed() {
                // navigateBack runs on the main thread once the delete completes.
                resultsManager.deleteVideoResult(resultGuid)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribeWith(ObserverFactories.completableOf {
                            navigator.navigateBack()
                        })
                        .disposeLater("Local scoped")
            }
        }

        confirmationPromptManager.enqueueConfirmationPrompt(
                R.string.dranenor_speedtest_results_history_delete_single_request_title,
                messageRes = R.string.dranenor_speedtest_result_details_delete_request_msg,
                positiveButtonRes = R.string.dranenor_speedtest_result_details_delete_request_positive_button,
                negativeButtonRes = R.string.dranenor_speedtest_result_details_delete_request_negative_button,
                responseHandler = responseHandler
        )
    }

    /**
     * This only requests an intent. The intent reaches the fragment later through the details
     * state, and the fragment launches it.
     */
    override fun shareViaActivity(activity: Activity, resultGuid: String) {
        videoResultShareIntentManager.requestShareIntent(resultGuid)
    }


}
