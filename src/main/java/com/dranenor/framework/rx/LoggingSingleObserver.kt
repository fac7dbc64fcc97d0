/*
 * Base Maybe observer that logs errors through reportError; subclasses must handle both a success
 * value and completing empty.
 */
package com.dranenor.framework.rx

import com.dranenor.tools.logging.DevMetricsMarker

public abstract class LoggingSingleObserver<T : Any> : io.reactivex.observers.DisposableMaybeObserver<T>() {

    private val errorMarker = DevMetricsMarker("Error receiver", null)
    override fun onError(e: Throwable) {
        reportError(errorMarker, e)
    }

    override abstract fun onComplete()
    override abstract fun onSuccess(value: T)
}
