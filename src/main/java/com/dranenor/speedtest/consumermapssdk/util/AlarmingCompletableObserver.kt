package com.dranenor.speedtest.consumermapssdk.util

import com.badoo.reaktive.completable.CompletableObserver
import com.badoo.reaktive.disposable.CompositeDisposable
import com.badoo.reaktive.disposable.Disposable
import com.dranenor.speedtest.consumermapssdk.log.MapsDevMetrics

/**
 * A convenience class for completable subscriptions that don't care about
 * errors other than signaling an alarm.
 */
internal abstract class AlarmingCompletableObserver(
    private val compositeDisposable: CompositeDisposable
) : CompletableObserver {
    /**
     * Each subscription's disposable is handed to the compositeDisposable supplied by the caller.
     */
    override fun onSubscribe(disposable: Disposable) {
        compositeDisposable.add(disposable)
    }

    abstract override fun onComplete()

    /**
     * Errors are only alarmed, never rethrown.
     */
    override fun onError(error: Throwable) {
        MapsDevMetrics.alarm(error)
    }
}
