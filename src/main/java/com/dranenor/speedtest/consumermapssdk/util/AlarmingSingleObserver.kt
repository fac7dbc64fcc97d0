package com.dranenor.speedtest.consumermapssdk.util

import com.badoo.reaktive.disposable.a_2
import com.badoo.reaktive.disposable.c
import com.badoo.reaktive.single.j
import com.dranenor.speedtest.consumermapssdk.log.MapsDevMetrics

/**
 * A convenience class for single subscriptions that don't care about
 * errors other than signaling an alarm.
 */
internal abstract class AlarmingSingleObserver<T>(
    private val compositeDisposable: a_2
) : j<T> {
    /**
     * The disposable is handed to the caller's compositeDisposable rather than kept here.
     */
    override fun onSubscribe(disposable: c) {
        compositeDisposable.b(disposable)
    }

    abstract override fun onSuccess(value: T)

    /**
     * Failures only reach MapsDevMetrics.alarm.
     */
    override fun onError(error: Throwable) {
        MapsDevMetrics.alarm(error)
    }
}
