package com.dranenor.speedtest.videosdk.core

import android.os.Handler
import android.os.Looper

internal class CompletionTimer(
    durationMs: Long,
    completion: () -> Unit
) : Cancellable {

    private var completion: (() -> Unit)? =
        completion

    override var state: Cancellable.TimerState =
        Cancellable.TimerState.Active
        private set

    // Create a Handler associated with the main Looper.
    private val handler =
        Handler(Looper.getMainLooper())

    private val timeoutTask: () -> Unit =
        { onTimeout() }

    /**
     * The timer starts as soon as it is built, and the callback runs on the main thread.
     */
    init {
        // Schedule a Runnable (timeoutTask) to be executed after the specified duration (durationMs).
        handler.postDelayed(
            { timeoutTask() },
            durationMs
        )
    }

    // Function called when the timer times out.
    private fun onTimeout() {
        // Acts only while Active, so a callback that still fires after cancel() or a timeout does
        // nothing.
        when (state) {
            Cancellable.TimerState.Active -> {
                // State changes before the callback runs, so a cancel() made from inside
                // completion does nothing.
                state = Cancellable.TimerState.Completed
                completion?.invoke()
                // Dropping the callback releases whatever it captured.
                completion = null
            }
            else -> {}
        }
    }

    // Function to cancel the timer.
    override fun cancel() {
        when (state) {
            Cancellable.TimerState.Active -> {
                handler.removeCallbacks {
                    timeoutTask()
                }

                // Clear the completion function.
                completion = null

                state = Cancellable.TimerState.Cancelled
            }
            else -> {}
        }
    }
}
