/*
 * Sends observer errors to the debug logger and offers factories that wrap lambdas in the callback
 * observer classes.
 */
package com.dranenor.framework.rx

import com.dranenor.tools.logging.DevMetricsMarker
import com.dranenor.tools.logging.Logger

public fun reportError(marker: DevMetricsMarker, e: Throwable) {
    reportWithCause(marker, e)
}

private fun reportWithCause(marker: DevMetricsMarker, cause: Throwable) {
    // Pass the stack trace of the attempted subscription and the message
    val error = DevMetricsMarker(marker.message, cause)
    // The logged stack trace is the given marker's, not the one of this new object, while the
    // cause carries the failure's own trace.
    error.stackTrace = marker.stackTrace
    Logger.d(error)
}

public fun emptyCompletable(): CallbackCompletableObserver {
    return CallbackCompletableObserver()
}

public fun completableOf(fnOnComplete: () -> Unit): CallbackCompletableObserver {
    return CallbackCompletableObserver(fnOnComplete)
}

public fun <T : Any> singleOf(fnOnSuccess: (value: T) -> Unit): SuccessCompleteObserver<T> {
    // Passes a no-op completion callback, so only a success value triggers the caller's code.
    return SuccessCompleteObserver<T>(fnOnSuccess, { })
}

public fun <T : Any> singleWithComplete(
    fnOnSuccess: (value: T) -> Unit,
    fnOnComplete: () -> Unit
): SuccessCompleteObserver<T> {
    return SuccessCompleteObserver<T>(fnOnSuccess, fnOnComplete)
}

public fun <T : Any> ignoringNext(): NextObserver<T> {
    return NextObserver { _ -> /* ignore */ }
}

public fun <T : Any> nextOf(fnOnNext: (T) -> Unit): NextObserver<T> {
    return NextObserver(fnOnNext)
}

public fun <T : Any> successOf(fnOnSuccess: (T) -> Unit): SuccessObserver2<T> {
    return SuccessObserver2(fnOnSuccess)
}
