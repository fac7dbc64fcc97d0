package com.dranenor.speedtest.consumermapssdk.util

import com.badoo.reaktive.disposable.a_2
import com.badoo.reaktive.disposable.c
import com.badoo.reaktive.observable.u
import com.dranenor.speedtest.consumermapssdk.log.MapsDevMetrics

/**
 * Stream observer whose disposables go to the caller's compositeDisposable and whose errors only
 * raise an alarm.
 */
internal abstract class AlarmingObserver<T>(
    private val compositeDisposable: a_2
) : u<T> {
    override fun onSubscribe(disposable: c) {
        compositeDisposable.b(disposable)
    }

    abstract override fun onNext(value: T)

    override fun onComplete() {
    }

    override fun onError(error: Throwable) {
        MapsDevMetrics.alarm(error)
    }
}
