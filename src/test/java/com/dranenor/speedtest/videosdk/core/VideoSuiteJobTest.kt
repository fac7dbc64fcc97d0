package com.dranenor.speedtest.videosdk.core

import android.app.Application
import com.dranenor.speedtest.videosdk.core.config.ConfigProvider
import com.dranenor.speedtest.videosdk.core.config.ConfigResolver
import com.dranenor.speedtest.videosdk.core.config.Playlist
import com.dranenor.speedtest.videosdk.core.config.Rendition
import com.dranenor.speedtest.videosdk.core.config.Resolution2
import com.dranenor.speedtest.videosdk.core.config.VideoStageConfig
import com.dranenor.speedtest.videosdk.core.config.VideoTestConfig
import com.obrazo.sdk.speedtestvideo.VideoTestError
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper

/** The older video engine: its session and suite running the adaptive stage (VideoTestSession, VideoSuiteImpl, VideoStageImpl). */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class VideoSuiteJobTest {

    private val player = object : VideoPlayer {
        override var listener: StageTask? = null
        override fun prepare() = Unit
        override fun stop() = Unit
    }
    private val events = mutableListOf<VideoSuiteListenerEvent>()

    private fun rendition(name: String, bitrate: Int, w: Int, h: Int) =
        Rendition(name, name, bitrate, "$name/index.m3u8", Resolution2(w, h))

    private fun suiteFactory(renditions: List<Rendition>): VideoSuiteFactory {
        val stage = VideoStageConfig(advancePercentage = 50, durationMs = 10_000, startTimeoutMs = 5_000, timeoutMs = 15_000)
        val config = VideoTestConfig("1", stage, stage, Playlist("http://localhost/video/master.m3u8", renditions))
        val resources = object : VideoPlayerResourceManager {
            override fun createAndAttachVideoPlayer(url: String, renditions: List<Rendition>, stageType: VideoStage2) =
                Result2.Success<VideoTestError, VideoPlayer>(player)
            override fun detachVideoPlayer() = Unit
        }
        val configProvider = object : ConfigProvider {
            override fun provideConfig(configResolver: ConfigResolver): ConfigProvider.Request {
                configResolver.onSuccess(config)
                return object : ConfigProvider.Request { override fun cancel() = Unit }
            }
        }
        val builder = VideoStageBuilder { manager, listener, cfg ->
            mutableListOf<VideoStage>(VideoStageImpl(manager, VideoStageParams(cfg.adaptive, cfg.playlist.url, null, cfg.playlist), listener))
        }
        return VideoSuiteFactory { listener -> VideoSuiteImpl(resources, builder, configProvider, listener, CoroutineScope(Dispatchers.Unconfined)) }
    }

    private fun runSuite(renditions: List<Rendition>) {
        suiteFactory(renditions).createVideoSuite { events += it }.configureAndStartTest { }
        ShadowLooper.idleMainLooper()
    }

    private fun play(event: VideoTestPlayerEvent, afterMs: Long = 0) {
        ShadowLooper.idleMainLooper(afterMs, TimeUnit.MILLISECONDS)
        player.listener!!.onPlayerEvent(event)
    }

    @Test
    fun adaptiveStageReportsTimeAtTheExpectedRendition() {
        runSuite(listOf(rendition("360p", 1000, 640, 360), rendition("720p", 3000, 1280, 720), rendition("1080p", 6000, 1920, 1080)))
        play(VideoTestPlayerEvent.PlayerRenditionChange(1000))
        play(VideoTestPlayerEvent.PlayerFirstFrame(playerHeight = 720, playerWidth = 1280))
        play(VideoTestPlayerEvent.PlayerRenditionChange(3000), afterMs = 1000)
        play(VideoTestPlayerEvent.PlayerComplete(2500), afterMs = 3000)
        ShadowLooper.idleMainLooper()

        val result = (events.last() as VideoSuiteListenerEvent.SuiteComplete).result
        val stage = result.stageResults.single()
        assertEquals("720p", result.maximumResolution)
        assertEquals(3000, stage.expectedMaxRenditionBitrate)
        assertEquals(75, stage.maxRenditionPercentage)
        assertEquals(2500, stage.meanIndicatedBitrate)
        assertTrue(stage.advanceCriteriaMet)
    }

    @Test
    fun configWithoutRenditionsEndsTheSuiteWithAnError() {
        runSuite(emptyList())

        val error = (events.last() as VideoSuiteListenerEvent.SuiteError).error
        assertEquals(VideoTestError.InvalidConfig.ParameterOutOfSpec("renditions"), error)
    }

    @Test
    fun sessionEndsABackgroundedTestAsFailedAndIsFreeAgain() {
        val appState = object : ApplicationStateProviderBase() {}
        val session = VideoTestSession(suiteFactory(listOf(rendition("720p", 3000, 1280, 720))), appState)
        val ends = mutableListOf<VideoTestEngineEvent>()
        session.addListener { ends += it }
        assertTrue(session.startTest())
        ShadowLooper.idleMainLooper()
        play(VideoTestPlayerEvent.PlayerFirstFrame(playerHeight = 720, playerWidth = 1280))

        appState.listener!!.applicationWillBeBackgrounded()

        val failed = ends.last() as VideoTestEngineEvent.EndOfTest.VideoTestFailed
        assertEquals(VideoTestError.VideoTestCancelledError, failed.error)
        assertEquals(1, failed.combinedResult.videoSuiteResult!!.stageResults.size)
        assertTrue(session.startTest())
    }
}
