/*
 * Base Completable observer that reports every error to DevMetricsInstance.alarm. It adds each
 * subscription's disposable to the given CompositeDisposable, so disposing that composite cancels
 * the work; subclasses supply onComplete.
 */
package com.dranenor.kmm.framework.reaktive

import com.badoo.reaktive.completable.CompletableObserver
import com.badoo.reaktive.disposable.CompositeDisposable
import com.badoo.reaktive.disposable.Disposable
import com.dranenor.kmm.framework.devmetrics.DevMetricsInstance

abstract class AlarmingCompletableObserver(private val compositeDisposable: CompositeDisposable) : CompletableObserver {

    override fun onError(error: Throwable) {
        DevMetricsInstance.alarm(error)
    }

    override fun onSubscribe(disposable: Disposable) {
        compositeDisposable.add(disposable)
    }
}
