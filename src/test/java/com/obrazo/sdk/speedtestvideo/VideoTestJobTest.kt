/*
 * Runs the video streaming test end to end under Robolectric against a local StandInServer. Each
 * test reads the server's config.json, decodes it with VideoTestConfig's own Json instance, and
 * hands it to Run. Run creates a harness, attaches a laid-out VideoTestView and starts the test.
 * Run.end then pumps the main looper until an EndOfTest event arrives or a minute of wall time
 * passes. The tests cover a complete run, a cancel right after start, and two failing configs: one
 * with no playlist URLs and one pointing at a playlist the server does not serve.
 */
package com.obrazo.sdk.speedtestvideo

import android.app.Application
import android.content.Context
import androidx.test.core.app.ApplicationProvider
import com.dranenor.speedtestengine.StandInServer
import com.obrazo.sdk.speedtestvideo.config.AssetUrl
import com.obrazo.sdk.speedtestvideo.config.VideoTestConfig
import java.net.URL
import java.util.concurrent.TimeUnit
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper

/**
 * The video streaming test through the SDK's harness, engine, suite and ExoPlayer, playing the
 * stand-in server's HLS playlists.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class VideoTestJobTest {

    /**
     * Holds one started test. events collects every listener event in arrival order, and both end
     * and the assertions scan it.
     */
    private class Run(val server: StandInServer, config: VideoTestConfig) {
        val events = mutableListOf<VideoTestEngineListenerEvent>()
        val harness = VideoTestHarness.Impl.Factory.instance.create()

        init {
            val context = ApplicationProvider.getApplicationContext<Context>()
            // Laid out to 1080 by 1920 pixels before it is attached, so the view has a non-zero
            // size.
            val view = VideoTestView(context).apply { layout(0, 0, 1080, 1920) }
            // The listener is added before start, so events raised during start are captured.
            harness.addListener { events += it }
            harness.attachView(view)
            // start must report that the test began.
            assertTrue(harness.start(VideoTestOptions(config, null, false)))
        }

        fun end(): VideoTestEngineListenerEvent.EndOfTest {
            // Each pass checks for an end event, then advances the main looper by 100 ms and
            // sleeps 5 ms of real time until the 60-second deadline.
            val deadline = System.currentTimeMillis() + 60_000
            while (System.currentTimeMillis() < deadline) {
                events.filterIsInstance<VideoTestEngineListenerEvent.EndOfTest>().firstOrNull()?.let { return it }
                ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS)
                Thread.sleep(5)
            }
            // The message lists the events seen so far.
            throw AssertionError("no end of test; events: $events")
        }
    }

    private fun config(server: StandInServer): VideoTestConfig =
        VideoTestConfig.json.decodeFromString(
            VideoTestConfig.serializer(), URL(server.url("/video/config.json")).readText()
        )

    @Test
    fun playsTheStandInPlaylistToTheEndAndReportsTheResult() {
        StandInServer.start().use { server ->
            val run = Run(server, config(server))
            val end = run.end()

            assertTrue("$end", end is VideoTestEngineListenerEvent.EndOfTest.VideoTestComplete)
            val result = end.combinedResult.videoTestResult!!
            assertEquals(VideoTestState.COMPLETE, result.state)
            val data = result.videoTestData!!
            // The result carries the served asset's name and the loopback address.
            assertEquals("standin-video", data.assetUrl.name)
            assertEquals("127.0.0.1", data.hostAddress)
            assertTrue(data.timeToFirstFrameMs!! >= 0)
            assertTrue(run.events.any { it is VideoTestEngineListenerEvent.Update.VideoTestFirstFrame })
            assertTrue(run.events.any { it is VideoTestEngineListenerEvent.Update.VideoTestProgress })
            // The player fetched every segment of the playlist from the server.
            val fetched = server.stateFile("video_segments.jsonl").readLines()
                .map { it.substringAfter("\"segment\": ").substringBefore(",").toInt() }
            // Each log line holds a "segment": n field whose number is cut out by text. Segments 0
            // to 4 must all appear, in any order and with repeats allowed.
            assertEquals((0 until 5).toSet(), fetched.toSet())
        }
    }

    @Test
    fun cancelBeforeAPlayerExistsEndsInCancelled() {
        StandInServer.start().use { server ->
            val run = Run(server, config(server))
            // Cancelling straight after start must end the run as cancelled.
            run.harness.cancel()
            val end = run.end()
            assertTrue("$end", end is VideoTestEngineListenerEvent.EndOfTest.VideoTestCancelled)
        }
    }

    @Test
    fun configWithoutPlaylistsAndMissingPlaylistEndInFailure() {
        StandInServer.start().use { server ->
            val good = config(server)

            // copy keeps every other setting and empties only the playlist list, which ends in the
            // NoAssetUrls config error.
            val noUrls = good.copy(video = good.video.copy(adaptivePlaylistUrls = emptyList()))
            val invalid = Run(server, noUrls).end()
            assertTrue("$invalid", invalid is VideoTestEngineListenerEvent.EndOfTest.VideoTestFailed)
            assertEquals(VideoTestError.InvalidConfig.NoAssetUrls,
                (invalid as VideoTestEngineListenerEvent.EndOfTest.VideoTestFailed).error)

            // A playlist URL with nothing behind it on the server. This failure is reported as a
            // player playback exception rather than a config error.
            val missing = good.copy(video = good.video.copy(adaptivePlaylistUrls = listOf(
                AssetUrl("missing", "Missing", server.url("/video/missing/master.m3u8")))))
            val failed = Run(server, missing).end()
            assertTrue("$failed", failed is VideoTestEngineListenerEvent.EndOfTest.VideoTestFailed)
            assertTrue((failed as VideoTestEngineListenerEvent.EndOfTest.VideoTestFailed).error
                is VideoTestError.VideoPlayerPlaybackException)
        }
    }
}
