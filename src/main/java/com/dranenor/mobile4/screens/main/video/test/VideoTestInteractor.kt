package com.dranenor.mobile4.screens.main.video.test

import com.dranenor.mobile4.screens.main.RSApp
import com.dranenor.speedtest.video.VideoTestState
import io.reactivex.Observable

/** The video test tab's inputs, each a stream that replays its current value to a new subscriber. */
interface VideoTestInteractor {
    /** Whether the enticement dialog has been shown. */
    fun enticementShown(): Observable<Boolean>

    fun testState(): Observable<VideoTestState>

    fun networkStates(): Observable<RSApp>

    fun autoplayEnabled(): Observable<Boolean>

    /** Whether a video test was ever started on this tab. */
    fun hasStarted(): Observable<Boolean>
}
