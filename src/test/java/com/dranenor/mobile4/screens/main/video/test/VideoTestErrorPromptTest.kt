/*
 * Drives a VideoTestHarnessImpl, built by VideoTestHarnessFactory over a local ConfigProvider, to
 * a failed end. It then checks the prompt that UserVideoTestErrorCoordinatorImpl puts into a
 * FeedbackPromptManager. failedPrompt fixes the order: initialize the harness, build the
 * coordinator, attach a view, start the test, optionally signal backgrounding, drain the main
 * looper, then complete the end animation. A config that errors yields the connection-error
 * prompt, whose acknowledgement returns the harness to Idle(None). A config that never answers,
 * plus backgrounding, yields the backgrounded prompt, which logs an analytics event when its view
 * is created.
 */
package com.dranenor.mobile4.screens.main.video.test

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import com.dranenor.speedtest.app.userprompt.FeedbackPromptManager
import com.dranenor.speedtest.app.userprompt.UserPrompt
import com.dranenor.speedtest.app.userprompt.view.UserPromptView
import com.dranenor.speedtest.video.IdleReason
import com.dranenor.speedtest.video.VideoAnalyticsManager
import com.dranenor.speedtest.video.VideoTestHarnessImpl
import com.dranenor.speedtest.video.VideoTestStageState
import com.dranenor.speedtest.video.VideoTestState
import com.dranenor.speedtest.videosdk.core.VideoTestHarnessFactory
import com.dranenor.speedtest.videosdk.core.config.ConfigProvider
import com.dranenor.speedtest.videosdk.core.config.ConfigResolver
import com.dranenor.speedtestengine.videostore.Result
import com.obrazo.sdk.speedtestvideo.VideoTestView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.syrario.android.speedtest.china.R
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper

/** A video test that ends in failure puts an error prompt in front of the user. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class VideoTestErrorPromptTest {

    /** Fails at once, or never answers (a test still waiting for its config). */
    private class Config(private val fails: Boolean) : ConfigProvider {
        /**
         * With fails set, onError is called on the resolver inside provideConfig itself. Otherwise
         * the resolver is never called and the request stays open. The returned request's cancel
         * does nothing.
         */
        override fun provideConfig(configResolver: ConfigResolver): ConfigProvider.Request {
            if (fails) configResolver.onError()
            return object : ConfigProvider.Request {
                override fun cancel() = Unit
            }
        }
    }

    /**
     * Records only how many times the backgrounded-message event is sent; every other event is
     * ignored.
     */
    private class Analytics : VideoAnalyticsManager {
        var backgroundedMessages = 0
        /**
         * Initialization with the harness does nothing here.
         */
        override fun initialize(videoTestHarness: com.dranenor.speedtest.video.VideoTestHarness) = Unit
        override fun sendBackgroundedMessageDisplayedEvent() { backgroundedMessages++ }
        override fun sendDismissVideoTestResultsEvent() = Unit
        override fun sendOpenScreenEvent() = Unit
        override fun sendTestCompleteEvent(testResult: Result, successful: Boolean) = Unit
        override fun sendVideoCheckDowndetectorTapEvent() = Unit
        override fun sendVideoTakeSpeedtestTapEvent() = Unit
    }

    /**
     * The Robolectric application context, used both to build the coordinator and view and to read
     * the expected strings.
     */
    private val context = ApplicationProvider.getApplicationContext<Application>()

    /**
     * Returns the harness with the prompt that is current once the failure has been shown.
     */
    private fun failedPrompt(configFails: Boolean, background: Boolean, analytics: Analytics):
            Pair<VideoTestHarnessImpl, UserVideoTestErrorCoordinatorImpl.ErrorMessagePrompt> {
        // Each call builds its own harness and prompt manager, so the two tests share no state.
        val harness = VideoTestHarnessImpl(VideoTestHarnessFactory().create(Config(configFails)))
        harness.initialize()
        val prompts = FeedbackPromptManager()
        val coordinator = UserVideoTestErrorCoordinatorImpl(context, harness, prompts, analytics)
        // A VideoTestView is attached before startTest, which is asserted below to return true.
        harness.attach(VideoTestView(context))
        // No prompt exists before the test starts.
        assertFalse(coordinator.hasErrorPromptEnqueued())

        assertTrue(harness.startTest())
        // Only the backgrounded case signals this, right after the start, while the config request
        // is still unanswered.
        if (background) harness.getApplicationStateProviderListener().applicationWillBeBackgrounded()
        // Lets any work the harness posted to the main thread run before the end animation is
        // completed.
        ShadowLooper.idleMainLooper()
        // The prompt waits for the end animation.
        assertFalse(coordinator.hasErrorPromptEnqueued())
        // After this call the coordinator reports an enqueued prompt. The prompt manager's
        // currentPrompt is then cast to ErrorMessagePrompt, and the cast throws if a prompt of
        // another type is current.
        harness.onEndAnimationComplete()
        assertTrue(coordinator.hasErrorPromptEnqueued())
        return harness to prompts.currentPrompt as UserVideoTestErrorCoordinatorImpl.ErrorMessagePrompt
    }

    @Test
    fun aFailedTestShowsTheConnectionErrorAndAcknowledgingItResetsTheTest() {
        val (harness, prompt) = failedPrompt(configFails = true, background = false, analytics = Analytics())
        assertEquals(context.getString(R.string.ErrorConnectionTitle), prompt.title)
        assertEquals(context.getString(R.string.ErrorConnectionCopy), prompt.message)

        // Collects states only from this subscription on; the last one is the latest received once
        // onAcknowledge has returned, so the reset is expected to reach subscribers within that
        // call.
        val states = mutableListOf<VideoTestState>()
        harness.observeTestState().subscribe { states += it }
        prompt.onAcknowledge()
        assertEquals(VideoTestStageState.Idle(IdleReason.None), states.last().stage)
    }

    @Test
    fun aBackgroundedTestShowsItsOwnMessageAndLogsWhenItIsShown() {
        val analytics = Analytics()
        val (_, prompt) = failedPrompt(configFails = false, background = true, analytics = analytics)
        assertEquals(context.getString(R.string.ErrorBackgroundedTitle), prompt.title)
        // Nothing is logged before a view is made for the prompt.
        assertEquals(0, analytics.backgroundedMessages)
        // The factory keeps its argument as shown, and the returned view claims only that same
        // prompt; creating it is what is expected to send the backgrounded-message event exactly
        // once.
        prompt.createView { shown ->
            object : UserPromptView {
                override fun show() = Unit
                override fun hide(immediate: Boolean?) = Unit
                override fun isAssociatedPrompt(prompt: UserPrompt) = prompt === shown
            }
        }
        assertEquals(1, analytics.backgroundedMessages)
    }
}
