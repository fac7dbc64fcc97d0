package com.dranenor.kmm.framework.reaktive

import com.badoo.reaktive.disposable.a

/**
 * Runs fnOnComplete on completion; errors are reported through DevMetricsInstance.alarm.
 */
fun alarmingCompletableObserverOf(
    compositeDisposable: a,
    fnOnComplete: () -> Unit
): AlarmingCompletableObserverOfFunction = AlarmingCompletableObserverOfFunction(
    compositeDisposable = compositeDisposable,
    fnOnComplete = fnOnComplete
)

/**
 * Completion is ignored; only errors are reported.
 */
fun alarmingCompletableObserverOfNoOp(
    compositeDisposable: a
): AlarmingCompletableObserverOfFunction = AlarmingCompletableObserverOfFunction(
    compositeDisposable = compositeDisposable
)
