/*
 * Small RxJava helpers: log an error and swap it for a fallback item, register a Disposable with a
 * SubscriptionHolder, and expose an Observable or Single as LiveData through a Flowable.
 */
package com.dranenor.rx

import androidx.lifecycle.LiveDataReactiveStreams
import com.dranenor.mobile4.rx.SubscriptionHolder
import com.dranenor.tools.logging.Logger
import com.dranenor.tools.logging.toDevMetricsMarker
import io.reactivex.BackpressureStrategy
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.disposables.Disposable

fun <T> Observable<T>.onErrorReturnValue(
    value: T,
): Observable<T> {
    return doOnError { Logger.d(toDevMetricsMarker(it)) }
        .onErrorReturnItem(value)
}

fun Disposable.addTo(disposableScope: SubscriptionHolder) {
    disposableScope.add(this)
}

/**
 * BUFFER holds every emitted item rather than dropping any while the LiveData side catches up.
 */
fun <T> Observable<T>.toLiveData() = LiveDataReactiveStreams.fromPublisher(toFlowable(BackpressureStrategy.BUFFER))

fun <T> Single<T>.toLiveData() = LiveDataReactiveStreams.fromPublisher(toFlowable())
