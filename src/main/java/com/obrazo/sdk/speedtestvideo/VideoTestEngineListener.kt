package com.obrazo.sdk.speedtestvideo

/** Receives the video test engine's updates and its end-of-test event. */
internal fun interface VideoTestEngineListener {
    fun onEngineEvent(event: VideoTestEngineListenerEvent)
}
