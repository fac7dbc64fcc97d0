package com.dranenor.speedtest.videosdk.core

import com.obrazo.sdk.speedtestvideo.VideoTestView

/**
 * The video test as the app drives it: fetch the config, play on the registered view, report to
 * the listeners. Built by [VideoTestHarnessFactory].
 */
interface VideoTestHarness {
    val applicationStateProviderListener: ApplicationStateProvider.Listener

    fun addListener(listener: VideoTestEngineListener)

    /** False while a test runs; main thread only. */
    fun startTest(): Boolean

    fun cancelTest()

    fun register(videoTestView: VideoTestView)

    fun recallVideoTestView()
}
