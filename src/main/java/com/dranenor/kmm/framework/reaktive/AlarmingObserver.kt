package com.dranenor.kmm.framework.reaktive

import com.badoo.reaktive.disposable.a
import com.badoo.reaktive.disposable.c
import com.badoo.reaktive.observable.B
import com.dranenor.kmm.framework.devmetrics.DevMetricsInstance

/**
 * Stream end is ignored; errors are reported through DevMetricsInstance.alarm and not passed on.
 */
abstract class AlarmingObserver<T : Any>(private val compositeDisposable: a) : B<T> {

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
