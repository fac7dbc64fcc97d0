/*
 * Base Observable observer that sends errors to DevMetricsInstance.alarm and adds each
 * subscription's disposable to the shared CompositeDisposable. Completion is ignored, so
 * subclasses only handle onNext values.
 */
package com.dranenor.kmm.framework.reaktive

import com.badoo.reaktive.disposable.CompositeDisposable
import com.badoo.reaktive.disposable.Disposable
import com.badoo.reaktive.observable.ObservableObserver
import com.dranenor.kmm.framework.devmetrics.DevMetricsInstance

abstract class AlarmingObserver<T : Any>(private val compositeDisposable: CompositeDisposable) : ObservableObserver<T> {

    override fun onError(error: Throwable) {
        DevMetricsInstance.alarm(error)
    }

    override fun onSubscribe(disposable: Disposable) {
        compositeDisposable.add(disposable)
    }

    override fun onComplete() {
        // no-op
    }
}
