package com.dranenor.commoncardsframework.speedtest

/**
 * Receives each test event the engine adapter translates.
 */
fun interface SpeedTestEventListener {
    fun onEvent(event: TestEvent)
}
