/*
 * Creates Cancellable timers through a swappable factory that by default builds a CompletionTimer.
 * @Volatile makes a replaced factory visible to every thread that calls newTicker.
 */
package com.dranenor.speedtest.videosdk.core

val defaultFactory: (Long, () -> Unit) -> Cancellable = {
    intervalMs, completion ->
    CompletionTimer(intervalMs, completion)
}

@Volatile
var factory: (Long, () -> Unit) -> Cancellable = defaultFactory

fun newTicker(durationMs: Long, completion: () -> Unit): Cancellable {
    return factory(durationMs, completion)
}
