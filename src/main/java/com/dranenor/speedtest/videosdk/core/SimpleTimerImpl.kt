/*
 * Implements SimpleTimer by posting one delayed callback to a main-looper Handler when it is
 * constructed. The timer therefore starts at once, and its completion runs on the main thread.
 * Firing and cancel both act only from Active, move to a final state and drop the completion
 * reference.
 */
package com.dranenor.speedtest.videosdk.core

import android.os.Handler
import android.os.Looper

internal class SimpleTimerImpl(
    durationMs: Long,
    completion: () -> Unit
) : SimpleTimer {

    override val state: SimpleTimer.State
        get() = _state

    private var _completion: (() -> Unit)? = completion
    private var _state = SimpleTimer.State.Active
    private val handler = Handler(Looper.getMainLooper())

    /**
     * The state check makes a fire after cancel or completion do nothing.
     */
    private var onTimerFired = {
        when (state) {
            SimpleTimer.State.Active -> {
                _state = SimpleTimer.State.Completed
                _completion?.invoke()
                _completion = null
            }
            else -> {}
        }
    }

    init {
        handler.postDelayed({ onTimerFired() }, durationMs)
    }

    override fun cancel() {
        when (state) {
            SimpleTimer.State.Active -> {
                handler.removeCallbacks { onTimerFired() }
                _completion = null
                _state = SimpleTimer.State.Cancelled
            }
            else -> {}
        }
    }
}
