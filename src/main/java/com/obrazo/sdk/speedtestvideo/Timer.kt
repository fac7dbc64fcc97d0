/*
 * Timers come from a private, volatile factory that starts as DEFAULT_FACTORY, building a
 * SimpleTimerImpl; createTimer just invokes whichever factory is held.
 */
package com.obrazo.sdk.speedtestvideo

val DEFAULT_FACTORY: (Long, () -> Unit) -> SimpleTimer = ::newSimpleTimer

@Volatile
private var factory = DEFAULT_FACTORY

internal fun createTimer(durationMs: Long, completion: () -> Unit): SimpleTimer =
    factory.invoke(durationMs, completion)

private fun newSimpleTimer(durationMs: Long, completion: () -> Unit): SimpleTimer =
    SimpleTimerImpl(durationMs, completion)
