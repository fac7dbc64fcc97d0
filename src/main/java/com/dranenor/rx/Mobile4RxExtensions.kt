package com.dranenor.rx

import com.dranenor.mobile4.rx.SubscriptionHolder
import com.dranenor.tools.logging.O2DevMetrics
import com.dranenor.tools.logging.toDevMetricsMarker
import io.reactivex.Observable
import io.reactivex.disposables.Disposable

/**
 * Reports the error as an alarm, then emits returnOnError once and completes instead of failing.
 */
fun <T> Observable<T>.alarmOnError(returnOnError: T): Observable<T> {
    return this
            .doOnError { t -> O2DevMetrics.alarm(toDevMetricsMarker(t)) }
            .onErrorReturnItem(returnOnError)
}

infix fun Disposable.manageWith(disposableScope: SubscriptionHolder) {
    disposableScope.add(this)
}

// The two toLiveData extensions of this generation stand in RxExtensionsKt.kt (same package, same
// signatures): they compile once, there.
