package com.dranenor.kmm.framework.reaktive

import com.badoo.reaktive.disposable.a
import com.badoo.reaktive.disposable.c
import com.badoo.reaktive.maybe.f
import com.dranenor.kmm.framework.devmetrics.DevMetricsInstance

/**
 * onComplete does nothing; errors go to every DevMetrics receiver via alarm, never rethrown.
 */
abstract class AlarmingMaybeObserver<T : Any>(private val compositeDisposable: a) : f<T> {
    override fun onError(error: Throwable) {
        DevMetricsInstance.alarm(error)
    }

    override fun onSubscribe(disposable: c) {
        compositeDisposable.b(disposable)
    }

    override fun onComplete() {
        // no-op
    }
}
