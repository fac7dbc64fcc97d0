package com.dranenor.speedtest.videosdk.core

/**
 * The older shape of [VideoTestEngine] that VideoTestPresenter wraps (written from its calls):
 * start, stop and running state, the app-state listener to hand the app, the view to play on.
 */
interface VideoTestEngine2 {
    val testState: ApplicationStateProvider.Listener

    fun addListener(listener: VideoTestListener)

    /** False while a test runs. */
    fun start(): Boolean

    fun stop()

    fun isRunning(): Boolean

    fun attachView(videoTestView: VideoTestView)
}
