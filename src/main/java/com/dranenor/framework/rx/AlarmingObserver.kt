/*
 * Base Observable observer that passes every error, with its own marker, to alarmFromMarker;
 * subclasses handle items, and completion does nothing.
 */
package com.dranenor.framework.rx

import com.dranenor.tools.logging.DevMetricsMarker
import io.reactivex.observers.DisposableObserver

abstract class AlarmingObserver<T : Any> : DisposableObserver<T>() {
    private val marker = DevMetricsMarker("Error receiver", null)

    override fun onError(e: Throwable) {
        alarmFromMarker(marker, e)
    }

    override abstract fun onNext(t: T)

    override fun onComplete() {
        // nop
    }
}
