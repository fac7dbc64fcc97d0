/*
 * Routes SimpleTimer creation through a volatile, reassignable function that defaults to
 * SimpleTimerImpl. Each createSimpleTimer call reads its current value.
 */
@file:JvmName("TimerKt")

package com.dranenor.speedtest.videosdk.core

val fnCreateRealSimpleTimer: (Long, () -> Unit) -> SimpleTimer = { duration: Long, completion: () -> Unit ->
    SimpleTimerImpl(duration, completion)
}

@Volatile
var fnCreateSimpleTimer: (Long, () -> Unit) -> SimpleTimer = fnCreateRealSimpleTimer

fun createSimpleTimer(durationMs: Long, completion: () -> Unit): SimpleTimer {
    return fnCreateSimpleTimer(durationMs, completion)
}
