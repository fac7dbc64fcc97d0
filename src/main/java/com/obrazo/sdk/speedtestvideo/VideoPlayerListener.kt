package com.obrazo.sdk.speedtestvideo

/** Receives the events a VideoPlayer raises while it plays. */
internal fun interface VideoPlayerListener {
    fun onEvent(event: VideoPlayerListenerEvent)
}
