/*
 * Base observer for Observable streams that records each subscription in the shared composite and
 * passes any error to MapsDevMetrics.alarm, leaving subclasses to handle values.
 */
package com.dranenor.speedtest.consumermapssdk.util

import com.badoo.reaktive.disposable.CompositeDisposable
import com.badoo.reaktive.disposable.Disposable
import com.badoo.reaktive.observable.ObservableObserver
import com.dranenor.speedtest.consumermapssdk.log.MapsDevMetrics

internal abstract class AlarmingObserver<T>(
    private val compositeDisposable: CompositeDisposable
) : ObservableObserver<T> {
    override fun onSubscribe(disposable: Disposable) {
        // Disposing the composite later cancels this subscription too.
        compositeDisposable.add(disposable)
    }

    abstract override fun onNext(value: T)

    override fun onComplete() {
    }

    override fun onError(error: Throwable) {
        MapsDevMetrics.alarm(error)
    }
}
