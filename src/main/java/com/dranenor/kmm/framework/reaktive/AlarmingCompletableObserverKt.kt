/*
 * Factory functions that build AlarmingCompletableObserverOfFunction; one runs the given callback
 * on completion.
 */
package com.dranenor.kmm.framework.reaktive

import com.badoo.reaktive.disposable.CompositeDisposable

fun alarmingCompletableObserverOf(
    compositeDisposable: CompositeDisposable,
    fnOnComplete: () -> Unit
): AlarmingCompletableObserverOfFunction = AlarmingCompletableObserverOfFunction(
    compositeDisposable = compositeDisposable,
    fnOnComplete = fnOnComplete
)

/**
 * Leaves the completion callback at its empty default, so only error reporting and disposal
 * tracking happen.
 */
fun alarmingCompletableObserverOfNoOp(
    compositeDisposable: CompositeDisposable
): AlarmingCompletableObserverOfFunction = AlarmingCompletableObserverOfFunction(
    compositeDisposable = compositeDisposable
)
