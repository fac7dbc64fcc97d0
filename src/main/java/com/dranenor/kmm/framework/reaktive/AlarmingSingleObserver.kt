/*
 * Base Single observer that sends errors to DevMetricsInstance.alarm and adds each subscription's
 * disposable to the shared CompositeDisposable; subclasses implement onSuccess to receive the
 * value.
 */
package com.dranenor.kmm.framework.reaktive

import com.badoo.reaktive.disposable.CompositeDisposable
import com.badoo.reaktive.disposable.Disposable
import com.badoo.reaktive.single.SingleObserver
import com.dranenor.kmm.framework.devmetrics.DevMetricsInstance

abstract class AlarmingSingleObserver<T : Any>(private val compositeDisposable: CompositeDisposable) : SingleObserver<T> {
    override fun onError(error: Throwable) {
        DevMetricsInstance.alarm(error)
    }

    override fun onSubscribe(disposable: Disposable) {
        compositeDisposable.add(disposable)
    }
}
