package com.dranenor.speedtest.video

import com.dranenor.speedtest.videosdk.core.ApplicationStateProvider
import com.dranenor.speedtest.videosdk.core.VideoTestEngineEvent
import com.dranenor.speedtest.videosdk.core.VideoTestView
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject

/**
 * The older generation of [VideoTestHarness] (VideoTestPresenter implements it; written from its
 * overrides): the app's video test over the older engine, VideoTestEngine2.
 */
interface VideoTestHarness2 {
    fun initialize()

    fun start(): Boolean

    fun stop()

    fun isRunning(): Boolean

    fun getTestState(): ApplicationStateProvider.Listener

    fun attachView(videoTestView: VideoTestView)
}

/** The older video test's streams: the engine's events and the reduced test state. */
interface VideoSource {
    val engineEventSubject: PublishSubject<VideoTestEngineEvent>
    val stateSubject: PublishSubject<VideoTestState2>
    val states: Observable<VideoTestState2>
    val self: VideoSource
}

/** The older generation of [VideoTestState]: the stage as [VideoStateMapper] reduces it, and progress. */
data class VideoTestState2(val stage: VideoTestStage, val progress: Float)
