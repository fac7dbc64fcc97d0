package com.dranenor.speedtest.videosdk.core

/** Calls its tick marker every interval once configured and started ([TimerTickerImpl]). */
internal interface TimerTicker {
    fun configure(tickIntervalMs: Long, tickMarker: () -> Unit)

    fun start()

    fun cancel()
}
