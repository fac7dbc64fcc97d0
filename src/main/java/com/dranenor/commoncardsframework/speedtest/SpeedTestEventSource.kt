package com.dranenor.commoncardsframework.speedtest

/**
 * Turns the app's speed test callbacks into TestEvents for one listener; a new listener replaces
 * the previous one.
 */
interface SpeedTestEventSource {
    fun setListener(listener: SpeedTestEventListener)
}
