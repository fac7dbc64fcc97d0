package com.dranenor.speedtest.consumermapssdk.util

import com.badoo.reaktive.disposable.a_2
import com.badoo.reaktive.disposable.c
import com.badoo.reaktive.maybe.e
import com.dranenor.speedtest.consumermapssdk.log.MapsDevMetrics

/**
 * A convenience class for [Maybe] subscriptions that don't care about
 * errors other than signaling an alarm.
 */
internal abstract class AlarmingMaybeObserver<T>(
    private val compositeDisposable: a_2
) : e<T> {
    /**
     * The disposable goes to the caller's compositeDisposable rather than being kept here.
     */
    override fun onSubscribe(disposable: c) {
        compositeDisposable.b(disposable)
    }

    abstract override fun onSuccess(value: T)

    /**
     * An empty Maybe completes silently; only success values and errors do anything.
     */
    override fun onComplete() {
    }

    override fun onError(error: Throwable) {
        MapsDevMetrics.alarm(error)
    }
}
