package com.dranenor.rx

import androidx.lifecycle.LiveData
import androidx.lifecycle.LiveDataReactiveStreams
import com.dranenor.mobile4.rx.DisposableScope
import com.dranenor.tools.logging.O2DevMetrics
import com.dranenor.tools.logging.O2DevMetricsUtil
import io.reactivex.BackpressureStrategy
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.disposables.Disposable

/**
 * Reports the error as an alarm, then emits returnOnError once and completes instead of failing.
 */
fun <T> Observable<T>.alarmOnError(returnOnError: T): Observable<T> {
    return this
            .doOnError { t -> O2DevMetrics.alarm(O2DevMetricsUtil.markLocation(t)) }
            .onErrorReturnItem(returnOnError)
}

infix fun Disposable.manageWith(disposableScope: DisposableScope) {
    disposableScope.add(this)
}

/**
 * BUFFER keeps every item instead of dropping any when the LiveData side falls behind.
 */
fun <T : Any?> Observable<T>.toLiveData(): LiveData<T> =
        LiveDataReactiveStreams.fromPublisher(toFlowable(BackpressureStrategy.BUFFER))

fun <T : Any?> Single<T>.toLiveData(): LiveData<T> =
        LiveDataReactiveStreams.fromPublisher(toFlowable())
