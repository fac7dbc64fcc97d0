/*
 * Runs a one-shot timer on the main looper: start posts a delayed completion, and either
 * completion or cancel then notifies the listener once and drops it.
 */
package com.dranenor.speedtest.consumermapssdk.core.timer

import android.os.Handler
import android.os.Looper

class CountdownTimer(private val durationMs: Long, listener: Timer.TimerListener) : Timer {
    private var listener: Timer.TimerListener? = listener
    private var state = Timer.TimerState.Created
    private var handler = Handler(Looper.getMainLooper())
    /**
     * One stored Runnable instance, so removeCallbacks in cancel can match the one that start
     * posted.
     */
    private var onFinish = { onTimerFinished() }

    private fun onTimerFinished() {
        // Only an active timer completes, so a run after cancel does nothing.
        if (state == Timer.TimerState.Active) {
            state = Timer.TimerState.Completed
            listener?.onCompletion()
            listener = null
        }
    }

    override fun cancel() {
        if (state == Timer.TimerState.Active) {
            handler.removeCallbacks(onFinish)
            listener?.onCancelled()
            listener = null
            state = Timer.TimerState.Cancelled
        }
    }

    override fun start() {
        state = Timer.TimerState.Active
        handler.postDelayed(onFinish, durationMs)
    }
}
