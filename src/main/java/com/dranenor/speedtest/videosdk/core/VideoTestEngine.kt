package com.dranenor.speedtest.videosdk.core

/**
 * The older video SDK engine (VideoTestEngineImpl): runs one video suite at a time and reports
 * [VideoTestEngineEvent]s to its listeners.
 */
interface VideoTestEngine {
    fun addListener(listener: VideoTestListener)

    fun removeListener(victim: VideoTestListener)

    /** False while a test runs; main thread only. */
    fun startTest(): Boolean

    fun cancelTest()
}

/** Receives every event of a [VideoTestEngine], updates and the end of the test. */
fun interface VideoTestListener {
    fun onVideoTestEvent(event: VideoTestEngineEvent)
}
