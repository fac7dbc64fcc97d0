/*
 * Repeats a callback at a fixed interval on an injected IHandler. Configure stores the interval
 * and callback once, start begins ticking, and each tick invokes the callback and then reposts
 * itself until cancel.
 */
package com.dranenor.speedtest.videosdk.core

import com.dranenor.framework.IHandler

internal class TimerTickerImpl(private val handler: IHandler) : TimerTicker {

    private var isActive = false
    private var isConfigured = false
    private var tickIntervalMs: Long = 0
    private var tickMarker: (() -> Unit)? = null
    private val onTick = Runnable { processTick() }

    private fun processTick() {
        if (isActive) {
            tickMarker?.invoke()
            // Reposting after the callback spaces ticks by the interval plus the time the callback
            // takes to run.
            handler.postDelayed(onTick, tickIntervalMs)

        } else {
            tickMarker = null
        }
    }

    override fun cancel() {
        if (!isActive) {
            return
        }

        handler.removeCallbacks(onTick)
        tickMarker = null
        isActive = false
    }

    override fun configure(tickIntervalMs: Long, tickMarker: () -> Unit) {
        if (isConfigured) {
            return
        }

        this.tickMarker = tickMarker
        this.tickIntervalMs = tickIntervalMs
        isConfigured = true
    }

    override fun start() {
        if (isActive || !isConfigured) {
            return
        }

        isActive = true
        // The first tick comes one interval after start, not immediately.
        handler.postDelayed(onTick, tickIntervalMs)
    }
}
