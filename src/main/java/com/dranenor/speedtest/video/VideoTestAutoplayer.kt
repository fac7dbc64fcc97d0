package com.dranenor.speedtest.video

import com.dranenor.speedtestengine.SpeedTestHandler

/** Starts a video test when the video screen opens after the user picked the video tab. */
interface VideoTestAutoplayer {
    fun initialize(videoTestHarness: VideoTestHarness, speedTestHandler: SpeedTestHandler)

    fun onOpenScreen()
}
