package com.dranenor.framework.rx

import com.dranenor.tools.logging.DevMetricsMarker
import io.reactivex.observers.DisposableSingleObserver

/** Observes items with [fnOnNext]; errors are logged. */
open class NextObserver<T : Any>(private val fnOnNext: (T) -> Unit) : LoggingMaybeObserver<T>() {
    override fun onNext(value: T) {
        fnOnNext(value)
    }
}

/** Observes a Maybe: a value with [fnOnSuccess], none with [fnOnComplete]; errors are logged. */
open class SuccessCompleteObserver<T : Any>(
    private val fnOnSuccess: (T) -> Unit,
    private val fnOnComplete: () -> Unit
) : LoggingSingleObserver<T>() {
    override fun onSuccess(value: T) {
        fnOnSuccess(value)
    }

    override fun onComplete() {
        fnOnComplete()
    }
}

/** Observes a Single's value with [fnOnSuccess]; errors are logged. */
open class SuccessObserver2<T : Any>(private val fnOnSuccess: (T) -> Unit) : SuccessObserver<T>() {
    override fun onSuccess(value: T) {
        fnOnSuccess(value)
    }
}

/** A Single observer whose errors are logged; subclasses handle the value. */
abstract class SuccessObserver<T : Any> : DisposableSingleObserver<T>() {
    private val errorMarker = DevMetricsMarker("Error receiver", null)

    override fun onError(e: Throwable) {
        reportError(errorMarker, e)
    }

    abstract override fun onSuccess(value: T)
}

/** An Observable observer whose errors are logged; subclasses handle items. */
abstract class ObserverCallback<T : Any> : LoggingMaybeObserver<T>()

/** A Completable observer whose errors are alarms; completion does nothing unless overridden. */
abstract class AlarmingCompletableObserver : io.reactivex.observers.DisposableCompletableObserver() {
    private val marker = DevMetricsMarker("Error receiver", null)

    override fun onError(e: Throwable) {
        alarmFromMarker(marker, e)
    }

    override fun onComplete() {
        // nop
    }
}
