package com.dranenor.speedtest.videosdk.core

import com.obrazo.sdk.speedtestvideo.VideoTestEngineListenerEvent

/** Receives the video test's updates and its end-of-test event, on the main thread. */
fun interface VideoTestEngineListener {
    fun onVideoUpdate(event: VideoTestEngineListenerEvent)
}
