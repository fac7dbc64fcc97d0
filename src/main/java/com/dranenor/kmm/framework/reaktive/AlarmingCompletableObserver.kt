package com.dranenor.kmm.framework.reaktive

import com.badoo.reaktive.completable.e
import com.badoo.reaktive.disposable.a
import com.badoo.reaktive.disposable.c
import com.dranenor.kmm.framework.devmetrics.DevMetricsInstance

/**
 * Errors go to every DevMetrics receiver via alarm and are not rethrown; subclasses supply
 * onComplete.
 */
abstract class AlarmingCompletableObserver(private val compositeDisposable: a) : e {

    override fun onError(error: Throwable) {
        DevMetricsInstance.alarm(error)
    }

    override fun onSubscribe(disposable: c) {
        compositeDisposable.b(disposable)
    }
}
