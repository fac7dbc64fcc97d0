/*
 * Base Single observer that passes every error, with its own marker, to alarmFromMarker;
 * subclasses must handle the success value.
 */
package com.dranenor.framework.rx

import com.dranenor.tools.logging.DevMetricsMarker
import io.reactivex.observers.DisposableSingleObserver

abstract class AlarmingSingleObserver<T : Any> : DisposableSingleObserver<T>() {
    private val marker = DevMetricsMarker("Error receiver", null)

    override fun onError(e: Throwable) {
        alarmFromMarker(marker, e)
    }

    override abstract fun onSuccess(t: T)
}
