package com.dranenor.speedtest.consumermapssdk.core.timer

/** A one-shot countdown that tells its listener when it completes or is cancelled ([CountdownTimer]). */
interface Timer {
    enum class TimerState { Created, Active, Completed, Cancelled }

    interface TimerListener {
        fun onCompletion()

        fun onCancelled()
    }

    fun start()

    fun cancel()
}
