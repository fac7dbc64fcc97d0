package com.dranenor.speedtest.videosdk.core

/** A one-shot timer that can be cancelled while it is active ([CompletionTimer]). */
interface Cancellable {
    enum class TimerState { Active, Completed, Cancelled }

    val state: TimerState

    fun cancel()
}
