package com.dranenor.speedtest.consumermapssdk.util

import com.badoo.reaktive.completable.d
import com.badoo.reaktive.disposable.a_2
import com.badoo.reaktive.disposable.c
import com.dranenor.speedtest.consumermapssdk.log.MapsDevMetrics

/**
 * A convenience class for completable subscriptions that don't care about
 * errors other than signaling an alarm.
 */
internal abstract class AlarmingCompletableObserver(
    private val compositeDisposable: a_2
) : d {
    /**
     * Each subscription's disposable is handed to the compositeDisposable supplied by the caller.
     */
    override fun onSubscribe(disposable: c) {
        compositeDisposable.b(disposable)
    }

    abstract override fun onComplete()

    /**
     * Errors are only alarmed, never rethrown.
     */
    override fun onError(error: Throwable) {
        MapsDevMetrics.alarm(error)
    }
}
