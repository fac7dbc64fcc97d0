package com.dranenor.speedtest.consumermapssdk.util

import com.badoo.reaktive.disposable.CompositeDisposable
import com.badoo.reaktive.disposable.Disposable
import com.badoo.reaktive.maybe.MaybeObserver
import com.dranenor.speedtest.consumermapssdk.log.MapsDevMetrics

/**
 * A convenience class for [Maybe] subscriptions that don't care about
 * errors other than signaling an alarm.
 */
internal abstract class AlarmingMaybeObserver<T>(
    private val compositeDisposable: CompositeDisposable
) : MaybeObserver<T> {
    /**
     * The disposable goes to the caller's compositeDisposable rather than being kept here.
     */
    override fun onSubscribe(disposable: Disposable) {
        compositeDisposable.add(disposable)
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
