package com.dranenor.commoncardsframework.speedtest

/**
 * Receives each speed test state the adapter delegate publishes.
 */
fun interface SpeedtestListener {
    fun onPublish(state: SpeedtestState)
}
