package com.dranenor.speedtest.video

import com.dranenor.speedtest.videosdk.core.ApplicationStateProvider
import com.dranenor.speedtest.videosdk.core.VideoSuiteResult
import com.dranenor.speedtest.videosdk.core.VideoSuiteState
import com.dranenor.speedtest.videosdk.core.VideoTestCombinedResult
import com.dranenor.speedtest.videosdk.core.VideoTestEngine2
import com.dranenor.speedtest.videosdk.core.VideoTestEngineEvent
import com.dranenor.speedtest.videosdk.core.VideoTestListener
import com.dranenor.speedtest.videosdk.core.VideoTestView
import org.junit.Assert.assertEquals
import org.junit.Test

/** The older video test presenter: engine events reduced to stage and progress, a start after the end. */
class VideoTestPresenterJobTest {

    @Test
    fun cancelledTestEndsAndAStartRequestMakesItIdle() {
        var listener: VideoTestListener? = null
        val engine = object : VideoTestEngine2 {
            override val testState = object : ApplicationStateProvider.Listener {
                override fun applicationWillBeBackgrounded() = Unit
            }
            override fun addListener(added: VideoTestListener) { listener = added }
            override fun start() = true
            override fun stop() = Unit
            override fun isRunning() = false
            override fun attachView(videoTestView: VideoTestView) = Unit
        }
        val presenter = VideoTestPresenter(engine)
        presenter.initialize()
        val states = mutableListOf<VideoTestState2>()
        presenter.states.subscribe { states += it }

        listener!!.onVideoTestEvent(VideoTestEngineEvent.VideoTestUpdate.VideoTestProgress(0.5f))
        val result = VideoTestCombinedResult(VideoSuiteResult(emptyList(), "Unknown", 0f, VideoSuiteState.ABR, ""), null)
        listener.onVideoTestEvent(VideoTestEngineEvent.EndOfTest.VideoTestCancelled(result))
        assertEquals(VideoTestState2(VideoTestStage.Ended(VideoTestOutcome.Pending), 0.5f), states.last())

        presenter.requestStart()
        assertEquals(VideoTestState2(VideoTestStage.Idle(IdleReason.Cancelled), 0.5f), states.last())
    }
}
