/*
 * Base completable observer that sends every error to reportError, leaving completion handling to
 * subclasses.
 */
package com.dranenor.framework.rx

import com.dranenor.tools.logging.DevMetricsMarker

public abstract class LoggingCompletableObserver : io.reactivex.observers.DisposableCompletableObserver() {

    /**
     * Built once per observer; reportError reuses its message and stack trace for each logged
     * error.
     */
    private val errorMarker = DevMetricsMarker("Error receiver", null)
    override fun onError(e: Throwable) {
        reportError(errorMarker, e)
    }

    override abstract fun onComplete()
}
