package com.dranenor.commoncardsframework.speedtest

/**
 * Turns the app's speed test engine events into SpeedtestState for one listener.
 */
interface SpeedtestAdapterDelegate {
    fun setListener(listener: SpeedtestListener)
}
