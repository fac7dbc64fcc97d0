/*
 * Base Observable observer that logs errors through reportError, ignores completion and leaves
 * each item to subclasses.
 */
package com.dranenor.framework.rx

import com.dranenor.tools.logging.DevMetricsMarker

public abstract class LoggingMaybeObserver<T : Any> : io.reactivex.observers.DisposableObserver<T>() {

    private val errorMarker = DevMetricsMarker("Error receiver", null)
    override fun onError(e: Throwable) {
        reportError(errorMarker, e)
    }

    override fun onComplete() {
    }

    abstract override fun onNext(value: T)
}
