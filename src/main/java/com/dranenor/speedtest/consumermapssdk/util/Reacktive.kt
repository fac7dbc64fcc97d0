package com.dranenor.speedtest.consumermapssdk.util

import com.badoo.reaktive.disposable.a_2

/**
 * Provide a subscription callback that will alert us to an error if it
 * reaches our `onError` callback.
 */
internal fun alarmingCompletableObserverOf(
    compositeDisposable: a_2,
    fnOnComplete: () -> Unit
) = AlarmingCompletableObserverOfFunction(compositeDisposable, fnOnComplete)

/**
 * Completable observer whose completion does nothing; only errors are alarmed.
 */
internal fun alarmingCompletableObserverOfNoOp(
    compositeDisposable: a_2
) = AlarmingCompletableObserverOfFunction(compositeDisposable) {
}

/**
 * An empty Maybe completes without calling fnOnSuccess.
 */
internal fun <T> alarmingMaybeObserverOf(
    compositeDisposable: a_2,
    fnOnSuccess: (T) -> Unit
) = AlarmingMaybeObserverOfFunction(compositeDisposable, fnOnSuccess)

/**
 * fnOnNext runs once per emitted value; completion is ignored.
 */
internal fun <T> alarmingObserverOf(
    compositeDisposable: a_2,
    fnOnNext: (T) -> Unit
) = AlarmingObserverOfFunction(compositeDisposable, fnOnNext)

internal fun <T> alarmingSingleObserverOf(
    compositeDisposable: a_2,
    fnOnSuccess: (T) -> Unit
) = AlarmingSingleObserverOfFunction(compositeDisposable, fnOnSuccess)
