package com.dranenor.kmm.framework.reaktive

import com.badoo.reaktive.disposable.a
import com.badoo.reaktive.disposable.c
import com.badoo.reaktive.single.o
import com.dranenor.kmm.framework.devmetrics.DevMetricsInstance

/**
 * Errors are reported through DevMetricsInstance.alarm; subclasses provide the remaining
 * callbacks.
 */
abstract class AlarmingSingleObserver<T : Any>(private val compositeDisposable: a) : o<T> {
    override fun onError(error: Throwable) {
        DevMetricsInstance.alarm(error)
    }

    override fun onSubscribe(disposable: c) {
        compositeDisposable.b(disposable)
    }
}
