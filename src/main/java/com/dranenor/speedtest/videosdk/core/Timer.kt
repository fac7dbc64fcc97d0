/*
 * Builds a pausable countdown on top of one-shot SimpleTimers. Pause cancels the current
 * SimpleTimer and subtracts the elapsed time, and resume creates a fresh SimpleTimer for the rest.
 * The completion runs once, and only when a SimpleTimer fires while this timer is Active.
 */
package com.dranenor.speedtest.videosdk.core

class Timer(durationMs: Long, completion: () -> Unit) {

    enum class State {
        Active,
        Paused,
        Completed,
        Cancelled
    }

    val state: State
        get() = _state

    private var _completion: (() -> Unit)? = completion
    private var _state = State.Active
    private var remainingTimeMs = durationMs // This value is maintained during pause/resume
    private var latestStartTimeMs = monotonicMs // Set during creation and resume
    private var simpleTimer = createSimpleTimer(durationMs, ::onSimpleTimerFired)

    private fun onSimpleTimerFired() {
        when (state) {
            State.Active -> {
                _completion?.invoke()
                _completion = null
                _state = State.Completed
            }
            else -> {}
        }
    }

    fun cancel() {
        when (state) {
            State.Active -> {
                simpleTimer.cancel()
                _completion = null
                _state = State.Cancelled
            }
            // No SimpleTimer call is needed here, because pause already cancelled it.
            State.Paused -> {
                _completion = null
                _state = State.Cancelled
            }
            else -> {}
        }
    }

    fun pause() {
        when (state) {
            State.Active -> {
                simpleTimer.cancel()
                // Elapsed time is clamped at zero. For example, a 5000 ms timer paused 2000 ms
                // after start leaves 3000 ms for resume.
                remainingTimeMs -= Math.max(0L, monotonicMs - latestStartTimeMs)
                _state = State.Paused
            }
            else -> {}
        }
    }

    fun resume() {
        when (state) {
            State.Paused -> {
                // Stamped again so that a later pause measures only this run.
                latestStartTimeMs = monotonicMs
                _state = State.Active
                simpleTimer = createSimpleTimer(remainingTimeMs, ::onSimpleTimerFired)
            }
            else -> {}
        }
    }
}
