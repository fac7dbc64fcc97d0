package com.dranenor.speedtest.video

import com.dranenor.mobile4.screens.main.video.test.VideoTestEndAnimationListener
import com.dranenor.speedtest.videosdk.core.ApplicationStateProvider
import com.obrazo.sdk.speedtestvideo.VideoTestEngineListenerEvent
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject

/**
 * The app's video test: runs it through the SDK harness and publishes its engine events and the
 * reduced test state (stage and progress).
 */
interface VideoTestHarness {
    val videoTestEndAnimationListener: VideoTestEndAnimationListener

    fun initialize()

    fun observe(): PublishSubject<VideoTestEngineListenerEvent>

    fun observeTestState(): PublishSubject<VideoTestState>

    /** The test state, replaying the latest one to a new subscriber. */
    fun observeTestStateSticky(): Observable<VideoTestState>

    fun resetTestState()

    fun startTest(): Boolean

    fun cancelTest()

    fun getApplicationStateProviderListener(): ApplicationStateProvider.Listener
}
