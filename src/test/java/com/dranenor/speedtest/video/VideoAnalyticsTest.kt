/*
 * Drives VideoAnalyticsManagerImpl with VideoTestState values the test pushes in and records what
 * it sends to an O2EventLogger registered with EventLogger. A Started state logs beginVideoTest
 * with the ISP name from StaticSettingsDb and the playlist URL of the provided config. An Idle
 * state logs videoTestCancel or videoTestFailed with the stage seen before it, and failures also
 * get a reason bucket. The logger is added when each test instance is made and removed after the
 * test, so events do not carry over.
 */
package com.dranenor.speedtest.video

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import com.dranenor.speedtest.videosdk.core.ApplicationStateProvider
import com.dranenor.speedtest.videosdk.core.config.ConfigProvider
import com.dranenor.speedtest.videosdk.core.config.ConfigResolver
import com.dranenor.speedtest.videosdk.core.config.Playlist
import com.dranenor.speedtest.videosdk.core.config.VideoStageConfig
import com.dranenor.speedtest.videosdk.core.config.VideoTestConfig
import com.dranenor.speedtestengine.StaticSettingsDb
import com.dranenor.tools.logging.EventLogger
import com.dranenor.tools.logging.O2EventLogger
import com.obrazo.sdk.speedtestvideo.VideoTestError
import com.obrazo.sdk.speedtestvideo.VideoTestEngineListenerEvent
import io.reactivex.Observable
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The video test's analytics: its start with the config's CDN, and the stage a cancel or failure happened in. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class VideoAnalyticsTest {

    private class Log : O2EventLogger {
        val events = mutableListOf<Pair<String, Map<String, Any?>>>()
        override fun getName() = "test"
        override fun setUserId(userId: String?) = Unit
        override fun setAttribute(attrName: String, attrValue: String?) = Unit
        override fun removeAttribute(attrName: String) = Unit
        /**
         * Only events are recorded; user and attribute calls are ignored.
         */
        override fun addEvent(eventName: String, attrs: Map<String, Any?>) { events.add(eventName to attrs) }
    }

    private class Configs(config: VideoTestConfig) : VideoConfigProvider {
        /**
         * The subject replays the config to any later subscriber, so the manager gets it as soon
         * as it subscribes.
         */
        private val subject = BehaviorSubject.createDefault(config)
        override fun initialize(configurationHandler: com.dranenor.speedtestengine.config.ConfigurationHandler) = Unit
        override fun observeConfig() = subject
        override fun observeVideoTabAutoplayEnabled(): BehaviorSubject<Boolean> = BehaviorSubject.createDefault(false)
        override fun provideConfig(configResolver: ConfigResolver): ConfigProvider.Request =
            throw UnsupportedOperationException()
    }

    /**
     * Only observeTestState and the sticky variant feed states; members that should not be reached
     * throw.
     */
    private class Harness : VideoTestHarness {
        /**
         * Values pushed before the manager subscribes are lost, so start must come first.
         */
        val states = PublishSubject.create<VideoTestState>()
        override val videoTestEndAnimationListener get() = throw UnsupportedOperationException()
        override fun initialize() = Unit
        override fun observe() = PublishSubject.create<VideoTestEngineListenerEvent>()
        override fun observeTestState() = states
        /**
         * The sticky stream is the same subject and replays nothing.
         */
        override fun observeTestStateSticky(): Observable<VideoTestState> = states
        override fun resetTestState() = Unit
        override fun startTest() = true
        override fun cancelTest() = Unit
        override fun getApplicationStateProviderListener(): ApplicationStateProvider.Listener =
            throw UnsupportedOperationException()
    }

    private val log = Log().also { EventLogger.addEventLogger(it) }
    /**
     * The same stage settings serve both stages of the config.
     */
    private val stage = VideoStageConfig(50, 10_000, 5_000, 15_000)
    /**
     * This playlist URL is what beginVideoTest reports as videoCDNUrl.
     */
    private val config = VideoTestConfig("1", stage, stage, Playlist("http://localhost/video/playlist.m3u8", emptyList()))
    private val harness = Harness()

    @After
    fun removeLog() = EventLogger.ServiceLocator.remove(log)

    private fun start() {
        val context = ApplicationProvider.getApplicationContext<Application>()
        // commit writes the ISP name before the manager reads it at start.
        StaticSettingsDb.getSettings(context).edit().putString("ISPName", "Local ISP").commit()
        VideoAnalyticsManagerImpl(context, Configs(config)).initialize(harness)
    }

    @Test
    fun aStartedTestLogsItsIspAndTheConfiguredCdn() {
        start()
        harness.states.onNext(VideoTestState(VideoTestStageState.Started))

        // single fails unless exactly one event was logged.
        val (name, attrs) = log.events.single()
        assertEquals("beginVideoTest", name)
        assertEquals("Local ISP", attrs["ispName"])
        assertEquals("http://localhost/video/playlist.m3u8", attrs["videoCDNUrl"])
    }

    @Test
    fun aCancelOrFailureNamesTheStageBeforeItAndTheFailureBucket() {
        start()
        // The stage name a fixed stage reports is the name it carries, here "fixed-720".
        harness.states.onNext(VideoTestState(VideoTestStageState.Fixed(false, "fixed-720")))
        harness.states.onNext(VideoTestState(VideoTestStageState.Idle(IdleReason.Cancelled)))
        // An adaptive stage is reported as "ABR".
        harness.states.onNext(VideoTestState(VideoTestStageState.Adaptive(true, true)))
        // A stall timeout falls into the "networkError" bucket.
        harness.states.onNext(VideoTestState(VideoTestStageState.Idle(IdleReason.Failed(
            VideoTestError.VideoPlayerStallTimeout(30_000, "stalled")))))
        // Started is reported as "videoBegin" and also logs beginVideoTest, which the filter below
        // drops.
        harness.states.onNext(VideoTestState(VideoTestStageState.Started))
        // Backgrounding is bucketed as "userBackgrounded".
        harness.states.onNext(VideoTestState(VideoTestStageState.Idle(IdleReason.Failed(VideoTestError.UserBackgrounded))))

        // Each Idle names the stage state just before it: fixed-720 for the cancel, then ABR and
        // videoBegin for the two failures.
        assertEquals(listOf(
            "videoTestCancel" to mapOf("videoTestStage" to "fixed-720"),
            "videoTestFailed" to mapOf("videoTestStage" to "ABR", "videoFailedReason" to "networkError"),
            "videoTestFailed" to mapOf("videoTestStage" to "videoBegin", "videoFailedReason" to "userBackgrounded"),
        ), log.events.filter { it.first != "beginVideoTest" })
    }
}
