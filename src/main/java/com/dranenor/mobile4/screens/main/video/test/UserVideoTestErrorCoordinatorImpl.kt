/*
 * Watches the video test harness state stream and queues an error prompt with the feedback prompt
 * manager whenever the stage is Idle with a Failed reason. A UserBackgrounded error gets the
 * backgrounded title and copy, and any other error gets the connection pair. The inner prompt logs
 * an analytics event when it builds a view for a backgrounded error. It resets the harness state
 * when the user acknowledges or cancels it.
 */
package com.dranenor.mobile4.screens.main.video.test

import android.content.Context
import com.dranenor.extensions.nop
import com.dranenor.framework.rx.alarmingObserverOf
import com.dranenor.rx.onlyWhenIs
import com.dranenor.speedtest.app.userprompt.FeedbackPrompt
import com.dranenor.speedtest.app.userprompt.FeedbackPromptManager
import com.dranenor.speedtest.app.userprompt.UserPromptCompleteHandler
import com.dranenor.speedtest.app.userprompt.view.PromptViewFactory
import com.dranenor.speedtest.app.userprompt.view.UserPromptView
import com.dranenor.speedtest.video.IdleReason
import com.dranenor.speedtest.video.VideoAnalyticsManager
import com.dranenor.speedtest.video.VideoTestHarness
import com.dranenor.speedtest.video.VideoTestStageState
import com.obrazo.sdk.speedtestvideo.VideoTestError
import org.syrario.android.speedtest.china.R

class UserVideoTestErrorCoordinatorImpl(
    private val context: Context,
    private val videoTestHarness: VideoTestHarness,
    private val feedBackPromptManager: FeedbackPromptManager,
    private val videoAnalyticsManager: VideoAnalyticsManager
) : UserVideoTestErrorCoordinator {

    /**
     * The subscription is made once, at construction. Each emission is narrowed first by stage
     * type and then by idle reason, so only Idle plus Failed states reach the observer. Every such
     * emission calls enqueuePrompt again.
     */
    init {
        videoTestHarness.observeTestState()
            .map { it.stage }
            .onlyWhenIs<VideoTestStageState.Idle>()
            .map { it.idleReason }
            .onlyWhenIs<IdleReason.Failed>()
            // This is an application scoped component so there is no need to retain or clear the
            // disposable.
            .subscribeWith(alarmingObserverOf {
                // For example, VideoTestError.UserBackgrounded maps to ErrorBackgroundedTitle and
                // ErrorBackgroundedCopy, and every other error maps to ErrorConnectionTitle and
                // ErrorConnectionCopy.
                val (titleResId, messageResId) = if (it.error is VideoTestError.UserBackgrounded) {
                    R.string.ErrorBackgroundedTitle to R.string.ErrorBackgroundedCopy
                } else {
                    R.string.ErrorConnectionTitle to R.string.ErrorConnectionCopy
                }

                // The manager is both the queue and the prompt's completion handler.
                feedBackPromptManager.enqueuePrompt(
                    ErrorMessagePrompt(
                        feedBackPromptManager,
                        context.getString(titleResId),
                        context.getString(messageResId),
                        it.error
                    )
                )
            }).nop("Application scoped component")

    }

    /**
     * This is true for any current prompt held by the manager, not only for error prompts created
     * here.
     */
    override fun hasErrorPromptEnqueued(): Boolean {
        return feedBackPromptManager.currentPrompt != null
    }

    /**
     * It is an inner class so it can reach the coordinator's videoAnalyticsManager and
     * videoTestHarness.
     */
    inner class ErrorMessagePrompt(
        handler: UserPromptCompleteHandler,
        title: String?,
        message: String,
        private val error: VideoTestError
    ): FeedbackPrompt(handler, title, message) {

        override fun createView(viewFactory: PromptViewFactory): UserPromptView {
            // The event is sent each time a view is created for a backgrounded error.
            if (error is VideoTestError.UserBackgrounded) {
                videoAnalyticsManager.sendBackgroundedMessageDisplayedEvent()
            }

            return super.createView(viewFactory)
        }

        override fun onAcknowledge() {
            // In both dismissal paths, the harness is reset before the superclass handles the
            // prompt.
            onDismissal()
            super.onAcknowledge()
        }

        override fun onCancel() {
            onDismissal()
            super.onCancel()
        }

        private fun onDismissal() {
            videoTestHarness.resetTestState()
        }

    }
}
