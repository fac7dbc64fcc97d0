package com.dranenor.speedtest.consumermapssdk.util

import com.badoo.reaktive.disposable.CompositeDisposable
import com.badoo.reaktive.disposable.Disposable
import com.badoo.reaktive.single.SingleObserver
import com.dranenor.speedtest.consumermapssdk.log.MapsDevMetrics

/**
 * A convenience class for single subscriptions that don't care about
 * errors other than signaling an alarm.
 */
internal abstract class AlarmingSingleObserver<T>(
    private val compositeDisposable: CompositeDisposable
) : SingleObserver<T> {
    /**
     * The disposable is handed to the caller's compositeDisposable rather than kept here.
     */
    override fun onSubscribe(disposable: Disposable) {
        compositeDisposable.add(disposable)
    }

    abstract override fun onSuccess(value: T)

    /**
     * Failures only reach MapsDevMetrics.alarm.
     */
    override fun onError(error: Throwable) {
        MapsDevMetrics.alarm(error)
    }
}
