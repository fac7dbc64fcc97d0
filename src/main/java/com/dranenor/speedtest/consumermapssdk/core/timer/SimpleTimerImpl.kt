/*
 * Runs a one-shot delay on the main looper. start marks it Active and posts a delayed callback,
 * and whichever of firing or cancel comes first notifies the listener.
 */
package com.dranenor.speedtest.consumermapssdk.core.timer

import android.os.Handler
import android.os.Looper

internal class SimpleTimerImpl(
    private val durationMs: Long,
    listener: SimpleTimer.Listener,
) : SimpleTimer {

    /**
     * Cleared after either outcome, so the listener is notified at most once.
     */
    private var _listener: SimpleTimer.Listener? = listener

    private var state: SimpleTimer.State = SimpleTimer.State.Created
    private var handler: Handler = Handler(Looper.getMainLooper())
    private var onTimerFired: () -> Unit = {
        when (state) {
            SimpleTimer.State.Active -> {
                state = SimpleTimer.State.Completed
                _listener?.onCompletion()
                _listener = null
            }
            else -> {
                // No-op
            }
        }
    }

    override fun cancel() {
        when (state) {
            SimpleTimer.State.Active -> {
                handler.removeCallbacks(onTimerFired)
                _listener?.onCancellation()
                _listener = null
                state = SimpleTimer.State.Cancelled
            }
            else -> {
                // No-op
            }
        }
    }

    override fun start() {
        state = SimpleTimer.State.Active
        handler.postDelayed(onTimerFired, durationMs)
    }
}
