package com.dranenor.speedtest.videosdk.core

import com.dranenor.speedtest.videosdk.core.config.VideoTestConfig

/** One run of the video stages (VideoSuiteImpl); it reports to a [VideoSuiteEventListener]. */
interface VideoSuite {
    /** Stops the running stage and returns what the suite measured so far. */
    fun cancelTestWithResult(forced: Boolean): VideoSuiteResult

    /** Fetches the config, hands it to [provideConfig], then runs the stages. */
    fun configureAndStartTest(provideConfig: (VideoTestConfig) -> Unit)
}

/** Builds the suite of one test, reporting to [listener]. */
fun interface VideoSuiteFactory {
    fun createVideoSuite(listener: VideoSuiteEventListener): VideoSuite
}

/** Receives a [VideoSuite]'s updates, its result or its error. */
fun interface VideoSuiteEventListener {
    fun onVideoUpdate(event: VideoSuiteListenerEvent)
}
