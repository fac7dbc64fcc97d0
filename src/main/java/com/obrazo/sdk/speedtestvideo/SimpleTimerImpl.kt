/*
 * One-shot timer on the main looper that schedules its task as soon as it is built and runs the
 * completion once after durationMs unless cancel comes first. State only leaves Active, for
 * Completed or Cancelled, and both paths drop the completion so it runs at most once.
 */
package com.obrazo.sdk.speedtestvideo

import android.os.Handler
import android.os.Looper

internal class SimpleTimerImpl(durationMs: Long, completion: () -> Unit) : SimpleTimer {
    override var state: SimpleTimer.State = SimpleTimer.State.Active
        private set
    private val handler = Handler(Looper.getMainLooper())
    private var completion: (() -> Unit)? = completion
    private val pendingTask: Runnable = Runnable {
        complete(this)
    }

    override fun cancel() {
        when (state) {
            SimpleTimer.State.Active -> {
                handler.removeCallbacks(pendingTask)
                completion = null
                state = SimpleTimer.State.Cancelled
            }
            else -> { // no-op
            }
        }
    }

    companion object {
        private fun complete(timer: SimpleTimerImpl) {
            when (timer.state) {
                SimpleTimer.State.Active -> {
                    // State changes before the callback runs, so a cancel() made inside the
                    // completion is a no-op.
                    timer.state = SimpleTimer.State.Completed
                    timer.completion?.invoke()
                    timer.completion = null
                }
                else -> {
                    // no-op
                }
            }
        }
    }

    /**
     * Must stay below the properties: init runs in declaration order, so handler and pendingTask
     * are set before posting.
     */
    init {
        handler.postDelayed(pendingTask, durationMs)
    }
}
