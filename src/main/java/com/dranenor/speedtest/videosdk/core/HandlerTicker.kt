/*
 * Runs a repeating callback on an AppScheduler: schedule stores the interval and marker once,
 * start posts the first delayed tick, and each tick re-posts itself while running is true.
 * Stopping relies on the running flag: cancel clears it, and the next pending tick then sees it
 * false, clears the marker and posts nothing more.
 */
package com.dranenor.speedtest.videosdk.core

import com.dranenor.framework.AppScheduler

/**
 * Handler based implementation of a ticker.
 */
class HandlerTicker(private val handler: AppScheduler) : Ticker {

    /**
     * Every post wraps this in a fresh lambda, so each tick goes through tick(), which decides
     * whether to post again.
     */
    private val tickRunnable = { tick() }
    private var tickMarker: (() -> Unit)? = null
    /**
     * Never reset, so only the first schedule call on an instance takes effect, even after cancel.
     */
    private var tickMarkerSet = false
    private var tickIntervalMs: Long = 0
    private var running: Boolean = false

    override fun schedule(tickIntervalMs: Long, tickMarker: () -> Unit) {

        /** Can't schedule again once a tick marker has been set */
        if (tickMarkerSet) {
            return
        }

        this.tickMarker = tickMarker
        this.tickIntervalMs = tickIntervalMs
        tickMarkerSet = true
    }

    override fun cancel() {
        if (!running) {
            return
        }

        // The running flag, not this call, is what ends the chain: the next tick sees it false and
        // stops.
        handler.removeCallbacks {
            tickRunnable()
        }
        tickMarker = null
        running = false
    }

    override fun start() {
        // Starting twice would begin a second post chain, and starting before schedule would tick
        // with no interval or marker, so both are ignored.
        if (running || !tickMarkerSet) {
            return
        }
        running = true

        handler.postDelayed({
            tickRunnable()
        }, tickIntervalMs)
    }

    /**
     * Runs the marker first and then posts the next tick, so ticks are spaced by the interval plus
     * the marker's own run time.
     */
    private fun tick() {
        if (running) {
            tickMarker?.invoke()
            handler.postDelayed({
                tickRunnable()
            }, tickIntervalMs)
        } else {
            tickMarker = null
        }
    }
}
