package com.obrazo.sdk.speedtestvideo

/**
 * A one-shot timer (SimpleTimerImpl). Completed and Cancelled are final states.
 */
interface SimpleTimer {

    enum class State {
        Active,
        Completed,
        Cancelled
    }

    val state: State

    fun cancel()
}
