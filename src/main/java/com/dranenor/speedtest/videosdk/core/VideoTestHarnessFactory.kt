/*
 * Puts a config step in front of the video SDK's engine and relays the engine's events to the
 * app's listeners. A start asks the config provider for the config and, once it arrives, starts
 * the engine with the toEngineConfig result. The running, configRequest and backgrounded fields
 * decide how a cancel or a backgrounding ends the test. Before the config arrives, the harness
 * sends the end event itself; after that, it cancels the engine and reshapes the engine's end
 * event.
 */
package com.dranenor.speedtest.videosdk.core

import com.dranenor.speedtest.videosdk.core.config.ConfigProvider
import com.dranenor.speedtest.videosdk.core.config.ConfigResolver
import com.dranenor.speedtest.videosdk.core.config.VideoTestConfig
import com.obrazo.sdk.speedtestvideo.VideoPlayer
import com.obrazo.sdk.speedtestvideo.VideoPlayerResourceManager
import com.obrazo.sdk.speedtestvideo.VideoTestCombinedResult
import com.obrazo.sdk.speedtestvideo.VideoTestEngine
import com.obrazo.sdk.speedtestvideo.VideoTestEngineListenerEvent
import com.obrazo.sdk.speedtestvideo.VideoTestError
import com.obrazo.sdk.speedtestvideo.VideoTestOptions
import com.obrazo.sdk.speedtestvideo.VideoTestSuite
import com.obrazo.sdk.speedtestvideo.VideoTestView
import com.obrazo.sdk.speedtestvideo.config.AssetUrl
import com.obrazo.sdk.speedtestvideo.config.Rendition
import com.obrazo.sdk.speedtestvideo.config.Resolution
import com.obrazo.sdk.speedtestvideo.config.Video
import com.obrazo.sdk.speedtestvideo.ApplicationStateProvider as EngineStateProvider
import com.obrazo.sdk.speedtestvideo.config.VideoTestConfig as EngineConfig

/**
 * Builds the app's video test harness on the video SDK's engine (suite, ExoPlayer player): each
 * test first asks the config provider for the config, then plays its playlist on the registered
 * view.
 */
class VideoTestHarnessFactory {

    fun create(configProvider: ConfigProvider): VideoTestHarness = Harness(configProvider)

    private class Harness(private val configProvider: ConfigProvider) :
        VideoTestHarness, ApplicationStateProvider.Listener {

        // The engine's suite plays through this manager, and register and recallVideoTestView set
        // and destroy the view it plays on.
        private val resourceManager: VideoPlayerResourceManager =
            VideoPlayerResourceManager.Impl(VideoPlayer.Impl.Factory)
        private val engine: VideoTestEngine =
            VideoTestEngine.Impl(VideoTestSuite.Impl.Factory(resourceManager), EngineStateProvider.Impl())
        private val listeners = mutableListOf<VideoTestEngineListener>()
        // Without this flag, each later test would add another engine listener, and every event
        // would be delivered once more per test.
        private var engineListened = false
        private var running = false
        // Non-null only while the config answer is awaited, which tells cancelTest and
        // backgrounding that the engine has not started yet.
        private var configRequest: ConfigProvider.Request? = null
        // Set only when backgrounding cancels a running engine, so that the engine's cancelled
        // event is turned into a UserBackgrounded failure.
        private var backgrounded = false

        override val applicationStateProviderListener: ApplicationStateProvider.Listener get() = this

        override fun addListener(listener: VideoTestEngineListener) {
            listeners += listener
        }

        override fun startTest(): Boolean {
            assertMainThread()
            if (running) return false
            if (!engineListened) {
                engine.addListener { event -> onEngineEvent(event) }
                engineListened = true
            }
            running = true
            backgrounded = false
            val request = configProvider.provideConfig(ConfigResolver { result ->
                if (configRequest == null) return@ConfigResolver
                // The check above drops an answer that arrives after a cancel or a backgrounding
                // has cleared the request; clearing the request here marks the engine phase.
                configRequest = null
                // A failed config fetch ends the test without ever starting the engine, so the
                // combined result is empty.
                result
                    .onSuccess { config -> engine.start(VideoTestOptions(config.toEngineConfig(), null, false)) }
                    .onFailure { error -> end(VideoTestEngineListenerEvent.EndOfTest.VideoTestFailed(error, VideoTestCombinedResult.empty)) }
            })
            // The resolver answers through dispatchAsync, so the request is stored before it runs.
            configRequest = request
            return true
        }

        override fun cancelTest() {
            assertMainThread()
            if (!running) return
            val request = configRequest
            // While the config is pending the engine has not started, so the harness ends the test
            // itself. Otherwise the engine's own VideoTestCancelled arrives through onEngineEvent,
            // which calls end.
            if (request != null) {
                request.cancel()
                configRequest = null
                end(VideoTestEngineListenerEvent.EndOfTest.VideoTestCancelled(VideoTestCombinedResult.empty))
            } else {
                engine.cancel()
            }
        }

        /** A running test ends as failed with UserBackgrounded rather than as cancelled. */
        override fun applicationWillBeBackgrounded() {
            if (!running) return
            val request = configRequest
            if (request != null) {
                request.cancel()
                configRequest = null
                end(VideoTestEngineListenerEvent.EndOfTest.VideoTestFailed(VideoTestError.UserBackgrounded, VideoTestCombinedResult.empty))
            } else {
                // Set before engine.cancel, so the flag is in place even if the engine reports at
                // once. For example, cancelled(result) becomes VideoTestFailed(UserBackgrounded,
                // result), and the measured result is kept.
                backgrounded = true
                engine.cancel()
            }
        }

        override fun register(videoTestView: VideoTestView) {
            resourceManager.setHost(VideoPlayer.Impl.Host(videoTestView))
        }

        override fun recallVideoTestView() {
            resourceManager.destroy()
        }

        private fun onEngineEvent(event: VideoTestEngineListenerEvent) {
            if (event is VideoTestEngineListenerEvent.EndOfTest.VideoTestCancelled && backgrounded) {
                end(VideoTestEngineListenerEvent.EndOfTest.VideoTestFailed(VideoTestError.UserBackgrounded, event.combinedResult))
                return
            }
            // Any other end event clears the running state before listeners hear it, while
            // progress events pass straight through.
            if (event is VideoTestEngineListenerEvent.EndOfTest) {
                end(event)
                return
            }
            dispatch(event)
        }

        private fun end(event: VideoTestEngineListenerEvent.EndOfTest) {
            // Flags are reset before dispatch, so a listener may start the next test from its
            // end-of-test callback.
            running = false
            backgrounded = false
            dispatch(event)
        }

        private fun dispatch(event: VideoTestEngineListenerEvent) {
            // Looping over a copy keeps the loop intact if a listener calls addListener during its
            // callback.
            listeners.toList().forEach { it.onVideoUpdate(event) }
        }
    }
}

/**
 * The app config's adaptive stage as the engine's single playback: its timings, its playlist and
 * the playlist's renditions.
 */
internal fun VideoTestConfig.toEngineConfig(): EngineConfig =
    EngineConfig(
        durationMs = adaptive.durationMs,
        startTimeoutMs = adaptive.startTimeoutMs,
        timeoutMs = adaptive.timeoutMs,
        video = Video(
            adaptivePlaylistUrls = listOf(AssetUrl(name = version, displayName = version, url = playlist.url)),
            renditions = playlist.renditions.map {
                // Each rendition gets a single URL, and its friendly name fills both the display
                // name and the common name.
                Rendition(
                    name = it.name,
                    displayName = it.friendlyName,
                    commonName = it.friendlyName,
                    resolution = Resolution(it.resolution.widthPx, it.resolution.heightPx),
                    bitrate = it.bitrate,
                    urls = listOf(AssetUrl(name = it.name, displayName = it.friendlyName, url = it.url))
                )
            }
        )
    )
