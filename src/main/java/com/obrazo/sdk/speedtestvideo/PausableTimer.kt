/*
 * Timer keeps the unused part of its duration in remainingMs, measured on the monotonic clock from
 * startedAtMs; pause cancels the running SimpleTimer and subtracts the elapsed time, and resume
 * starts a fresh one for the rest. onFired checks the state, so a late fire after pause or cancel
 * does nothing.
 */
package com.obrazo.sdk.speedtestvideo

/**
 * A one-shot timer that can be paused: each resume starts a new SimpleTimer for the time left.
 * A paused or cancelled timer never completes.
 */
class Timer(durationMs: Long, completion: () -> Unit) {

    enum class State {
        Active,
        Paused,
        Completed,
        Cancelled
    }

    var state: State = State.Active
        private set

    private var completion: (() -> Unit)? = completion
    private var remainingMs = durationMs
    private var startedAtMs = currentTimeMs()
    private var simpleTimer: SimpleTimer = createTimer(durationMs, ::onFired)

    private fun onFired() {
        if (state == State.Active) {
            state = State.Completed
            completion?.invoke()
            completion = null
        }
    }

    fun pause() {
        if (state != State.Active) return
        simpleTimer.cancel()
        // For example, 5000 ms left and paused 1200 ms after the last start leaves 3800 ms; maxOf
        // keeps it from going below zero.
        remainingMs = maxOf(0L, remainingMs - (currentTimeMs() - startedAtMs))
        state = State.Paused
    }

    fun resume() {
        if (state != State.Paused) return
        state = State.Active
        startedAtMs = currentTimeMs()
        simpleTimer = createTimer(remainingMs, ::onFired)
    }

    fun cancel() {
        if (state == State.Active || state == State.Paused) {
            simpleTimer.cancel()
            completion = null
            state = State.Cancelled
        }
    }
}
