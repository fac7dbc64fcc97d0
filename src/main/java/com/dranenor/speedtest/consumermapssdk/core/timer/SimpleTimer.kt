package com.dranenor.speedtest.consumermapssdk.core.timer

/** A one-shot timer that tells its listener when it completes or is cancelled ([SimpleTimerImpl]). */
internal interface SimpleTimer {
    enum class State { Created, Active, Completed, Cancelled }

    interface Listener {
        fun onCompletion()

        fun onCancellation()
    }

    fun start()

    fun cancel()
}
