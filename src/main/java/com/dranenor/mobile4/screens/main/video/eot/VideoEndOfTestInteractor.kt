/*
 * Passes the end-of-test screen two streams straight from the video managers and keeps no state of
 * its own. One stream carries finished results and the other carries share states.
 */
package com.dranenor.mobile4.screens.main.video.eot

import com.dranenor.speedtest.video.VideoResultShareIntentManager
import com.dranenor.speedtest.video.VideoShareData
import com.dranenor.speedtest.video.VideoTestResult
import com.dranenor.speedtest.video.VideoTestResultManager
import io.reactivex.Observable

/** The end-of-test screen's inputs: the latest finished video result and every result's share state. */
class VideoEndOfTestInteractor(
    private val videoTestResultManager: VideoTestResultManager,
    private val videoResultShareIntentManager: VideoResultShareIntentManager,
) {
    fun videoTestResultObservable(): Observable<VideoTestResult> = videoTestResultManager.videoTestResultObservable()

    /**
     * Returns the share manager's stream as is, so replay and threading are whatever that manager
     * gives.
     */
    fun videoShareDataObservable(): Observable<VideoShareData> = videoResultShareIntentManager.observeVideoResultShareState()
}
