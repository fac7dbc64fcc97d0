/*
 * Base Maybe observer that sends errors to DevMetricsInstance.alarm and adds each subscription's
 * disposable to the shared CompositeDisposable. Completion without a value is ignored, so
 * subclasses only supply onSuccess.
 */
package com.dranenor.kmm.framework.reaktive

import com.badoo.reaktive.disposable.CompositeDisposable
import com.badoo.reaktive.disposable.Disposable
import com.badoo.reaktive.maybe.MaybeObserver
import com.dranenor.kmm.framework.devmetrics.DevMetricsInstance

abstract class AlarmingMaybeObserver<T : Any>(private val compositeDisposable: CompositeDisposable) : MaybeObserver<T> {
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
