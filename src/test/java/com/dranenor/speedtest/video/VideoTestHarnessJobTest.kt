/*
 * Runs the full video test as built for the app against StandInServer: a config provider reads the
 * server's app config, the harness plays it in a laid-out view under Robolectric, and every state
 * the harness emits is recorded. Run builds and initializes one harness, subscribes to its states
 * and attaches the view. until polls the main looper against a deadline, ended waits for the Ended
 * stage and returns its reason, and idleAfterEndAnimation completes the end animation and reads
 * the Idle reason. The tests cover a finished playlist, a missing config, a paused screen and a
 * cancel.
 */
package com.dranenor.speedtest.video

import android.app.Application
import android.content.Context
import androidx.test.core.app.ApplicationProvider
import com.dranenor.speedtest.videosdk.core.VideoTestHarnessFactory
import com.dranenor.speedtest.videosdk.core.config.ConfigProvider
import com.dranenor.speedtest.videosdk.core.config.ConfigResolver
import com.dranenor.speedtest.videosdk.core.config.VideoTestConfig
import com.dranenor.speedtestengine.StandInServer
import com.obrazo.sdk.speedtestvideo.VideoTestError
import com.obrazo.sdk.speedtestvideo.VideoTestState as PlaybackState
import com.obrazo.sdk.speedtestvideo.VideoTestView
import java.net.URL
import java.util.concurrent.TimeUnit
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper

/**
 * The video test as the app graph builds it (VideoTestHarnessImpl over the harness of
 * VideoTestHarnessFactory), playing the stand-in server's playlist from the app's config form.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class VideoTestHarnessJobTest {

    /** Answers with the stand-in's app config, or fails as a provider without a config does. */
    private class ServerConfig(private val server: StandInServer?) : ConfigProvider {
        /**
         * With no server it reports an error to the resolver. Otherwise it downloads
         * /video/app-config.json from the server, parses it and reports success. Either way the
         * resolver is called before the request is returned, and the returned request's cancel
         * does nothing.
         */
        override fun provideConfig(configResolver: ConfigResolver): ConfigProvider.Request {
            if (server == null) configResolver.onError()
            else configResolver.onSuccess(VideoTestConfig.fromJson(URL(server.url("/video/app-config.json")).readText()))
            return object : ConfigProvider.Request {
                override fun cancel() = Unit
            }
        }
    }

    private class Run(server: StandInServer?) {
        /**
         * The tested harness wraps the one the factory creates with this config provider.
         */
        val harness = VideoTestHarnessImpl(VideoTestHarnessFactory().create(ServerConfig(server)))
        val states = mutableListOf<VideoTestState>()

        init {
            harness.initialize()
            harness.observeTestState().subscribe { states += it }
            // The view is given a 1080 by 1920 layout before it is attached to the harness.
            val view = VideoTestView(ApplicationProvider.getApplicationContext<Context>()).apply { layout(0, 0, 1080, 1920) }
            harness.attach(view)
        }

        /**
         * Polls done for up to 60 seconds; each round lets the main looper run for 100 ms and then
         * sleeps 5 ms. On timeout, the AssertionError names what was awaited and lists all states
         * seen so far.
         */
        fun until(what: String, done: () -> Boolean) {
            val deadline = System.currentTimeMillis() + 60_000
            while (!done()) {
                if (System.currentTimeMillis() > deadline) throw AssertionError("no $what; states: $states")
                ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS)
                Thread.sleep(5)
            }
        }

        fun ended(): EndReason {
            // Returns the reason of the last Ended state, so a later Ended overrides an earlier
            // one.
            until("end") { states.any { it.stage is VideoTestStageState.Ended } }
            return (states.last { it.stage is VideoTestStageState.Ended }.stage as VideoTestStageState.Ended).endReason
        }

        fun idleAfterEndAnimation(): IdleReason {
            // Expects the last state, once the looper is idle, to be Idle; any other stage makes
            // the cast throw.
            harness.onEndAnimationComplete()
            ShadowLooper.idleMainLooper()
            return (states.last().stage as VideoTestStageState.Idle).idleReason
        }
    }

    @Test
    fun playsTheConfiguredPlaylistThroughTheStagesToAResult() {
        StandInServer.start().use { server ->
            val run = Run(server)
            // The first start is accepted, and a second start while the test runs is refused.
            assertTrue(run.harness.startTest())
            // One test at a time.
            assertFalse(run.harness.startTest())

            val end = run.ended()
            assertTrue("$end", end is EndReason.Complete)
            val result = (end as EndReason.Complete).result.videoTestResult!!
            assertEquals(PlaybackState.COMPLETE, result.state)
            // The played asset must be the one named standin-1 from the server's playlist.
            assertEquals("standin-1", result.videoTestData!!.assetUrl.name)
            val stages = run.states.map { it.stage }
            assertTrue("$stages", VideoTestStageState.Started in stages)
            // The stages must include Started and an Adaptive stage with its first frame shown,
            // and progress must rise above zero at some point.
            assertTrue("$stages", stages.any { it is VideoTestStageState.Adaptive && it.firstFrameShown })
            assertTrue(run.states.maxOf { it.progress } > 0f)

            // The end animation's completion moves the test to idle with the result.
            assertEquals(IdleReason.Complete(end.result), run.idleAfterEndAnimation())
            // Once idle with the result, a new start is accepted again.
            assertTrue(run.harness.startTest())
        }
    }

    @Test
    fun aMissingConfigABackgroundedAppAndACancelEndTheTestWithoutAResult() {
        // With no server the provider calls onError, so the test ends as Failed with
        // ConfigProviderFailed and idles with the same error.
        val noConfig = Run(null)
        assertTrue(noConfig.harness.startTest())
        assertEquals(EndReason.Failed(VideoTestError.ConfigProviderFailed), noConfig.ended())
        assertEquals(IdleReason.Failed(VideoTestError.ConfigProviderFailed), noConfig.idleAfterEndAnimation())

        StandInServer.start().use { server ->
            val backgrounded = Run(server)
            assertTrue(backgrounded.harness.startTest())
            backgrounded.until("playback") { backgrounded.states.any { it.stage is VideoTestStageState.Adaptive } }
            // The video screen's provider tells the test when the screen pauses.
            val screen = object : LifecycleOwner {
                // createUnsafe builds a registry without main-thread checks. Because the registry
                // is set to RESUMED before the provider is added, the provider is first brought up
                // to RESUMED and then receives ON_PAUSE.
                override val lifecycle = LifecycleRegistry.createUnsafe(this)
            }
            screen.lifecycle.currentState = Lifecycle.State.RESUMED
            screen.lifecycle.addObserver(ApplicationStateProvider(backgrounded.harness))
            screen.lifecycle.handleLifecycleEvent(Lifecycle.Event.ON_PAUSE)
            // Pausing the screen during playback ends the test as Failed with UserBackgrounded.
            assertEquals(EndReason.Failed(VideoTestError.UserBackgrounded), backgrounded.ended())

            val cancelled = Run(server)
            assertTrue(cancelled.harness.startTest())
            cancelled.until("playback") { cancelled.states.any { it.stage is VideoTestStageState.Adaptive } }
            // A cancel during playback ends the test as Cancelled and idles as Cancelled, with no
            // result.
            cancelled.harness.cancelTest()
            assertEquals(EndReason.Cancelled, cancelled.ended())
            assertEquals(IdleReason.Cancelled, cancelled.idleAfterEndAnimation())
        }
    }
}
