/*
 * Factory functions that wrap a callback in the matching alarming observer, so subscribers pass
 * only the composite disposable and the value or completion handler.
 */
package com.dranenor.speedtest.consumermapssdk.util

import com.badoo.reaktive.disposable.CompositeDisposable

/**
 * Provide a subscription callback that will alert us to an error if it
 * reaches our `onError` callback.
 */
internal fun alarmingCompletableObserverOf(
    compositeDisposable: CompositeDisposable,
    fnOnComplete: () -> Unit
) = AlarmingCompletableObserverOfFunction(compositeDisposable, fnOnComplete)

/**
 * Waits for completion without reacting to it; only errors have an effect, through the alarm.
 */
internal fun alarmingCompletableObserverOfNoOp(
    compositeDisposable: CompositeDisposable
) = AlarmingCompletableObserverOfFunction(compositeDisposable) {
}

/**
 * An empty Maybe completes silently; the callback runs only when a value arrives.
 */
internal fun <T> alarmingMaybeObserverOf(
    compositeDisposable: CompositeDisposable,
    fnOnSuccess: (T) -> Unit
) = AlarmingMaybeObserverOfFunction(compositeDisposable, fnOnSuccess)

internal fun <T> alarmingObserverOf(
    compositeDisposable: CompositeDisposable,
    fnOnNext: (T) -> Unit
) = AlarmingObserverOfFunction(compositeDisposable, fnOnNext)

internal fun <T> alarmingSingleObserverOf(
    compositeDisposable: CompositeDisposable,
    fnOnSuccess: (T) -> Unit
) = AlarmingSingleObserverOfFunction(compositeDisposable, fnOnSuccess)
