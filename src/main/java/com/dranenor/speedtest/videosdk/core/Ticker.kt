package com.dranenor.speedtest.videosdk.core

/** Calls its tick marker every interval once scheduled and started ([HandlerTicker]). */
interface Ticker {
    fun schedule(tickIntervalMs: Long, tickMarker: () -> Unit)

    fun start()

    fun cancel()
}
