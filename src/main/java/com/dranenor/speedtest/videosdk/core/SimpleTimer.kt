/*
 * Defines a cancellable one-shot timer that reports Active, Completed or Cancelled state.
 */
package com.dranenor.speedtest.videosdk.core

interface SimpleTimer {

    enum class State {
        Active,
        Completed,
        Cancelled
    }

    val state: State

    fun cancel()
}
