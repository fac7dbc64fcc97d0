/*
 * Base Maybe observer that passes every error, with a marker each instance creates, to
 * alarmFromMarker; subclasses must handle success and completion.
 */
package com.dranenor.framework.rx

import com.dranenor.tools.logging.DevMetricsMarker
import io.reactivex.observers.DisposableMaybeObserver

abstract class AlarmingMaybeObserver<T : Any> : DisposableMaybeObserver<T>() {
    private val marker = DevMetricsMarker("Error receiver", null)

    override fun onError(e: Throwable) {
        alarmFromMarker(marker, e)
    }

    override abstract fun onSuccess(t: T)

    override abstract fun onComplete()
}
