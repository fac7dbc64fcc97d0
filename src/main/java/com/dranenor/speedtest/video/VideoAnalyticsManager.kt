package com.dranenor.speedtest.video

import com.dranenor.speedtestengine.videostore.Result

/** Logs the video test's analytics events: its stages, its result and the taps around it. */
interface VideoAnalyticsManager {
    fun initialize(videoTestHarness: VideoTestHarness)

    fun sendBackgroundedMessageDisplayedEvent()

    fun sendDismissVideoTestResultsEvent()

    fun sendOpenScreenEvent()

    fun sendTestCompleteEvent(testResult: Result, successful: Boolean)

    fun sendVideoCheckDowndetectorTapEvent()

    fun sendVideoTakeSpeedtestTapEvent()
}
