package com.dranenor.speedtest.consumermapssdk.core.timer

/**
 * Makes the timers TaskScheduler runs its tasks on (written from its call): one timer of the
 * given delay that tells the listener when it completes or is cancelled.
 */
fun interface SimpleTimerCreator {
    fun create(delayMillis: Long, listener: Timer.TimerListener): Timer
}
