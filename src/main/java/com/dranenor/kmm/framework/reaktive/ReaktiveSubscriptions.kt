package com.dranenor.kmm.framework.reaktive

import com.badoo.reaktive.completable.Completable
import com.badoo.reaktive.completable.subscribe
import com.badoo.reaktive.disposable.CompositeDisposable
import com.badoo.reaktive.disposable.Disposable
import com.dranenor.kmm.framework.devmetrics.DevMetricsInstance

/**
 * Runs a Completable whose outcome nobody waits for; a failure goes to the dev metrics.
 */
fun subscribe(completable: Completable): Disposable =
    completable.subscribe(onError = { DevMetricsInstance.alarm(it) })

@JvmName("subscribeReceiver")
fun Completable.subscribe(): Disposable = subscribe(this)

/**
 * Same as subscribe: starts the Completable and keeps no handle on it.
 */
fun subscribeAndForget(completable: Completable) {
    subscribe(completable)
}

@JvmName("subscribeAndForgetReceiver")
fun Completable.subscribeAndForget() {
    subscribe(this)
}

/**
 * An observer that hands each value to onNext, adds its subscription to the composite and sends
 * errors to the dev metrics.
 */
fun <T : Any> alarmingObserverOf(
    compositeDisposable: CompositeDisposable,
    onNext: (T) -> Unit
): AlarmingObserver<T> = object : AlarmingObserver<T>(compositeDisposable) {
    override fun onNext(value: T) {
        onNext(value)
    }
}

@JvmName("alarmingObserverOfReceiver")
fun <T : Any> CompositeDisposable.alarmingObserverOf(onNext: (T) -> Unit): AlarmingObserver<T> =
    alarmingObserverOf(this, onNext)

fun <T : Any> alarmingSingleObserverOf(
    compositeDisposable: CompositeDisposable,
    onSuccess: (T) -> Unit
): AlarmingSingleObserver<T> = object : AlarmingSingleObserver<T>(compositeDisposable) {
    override fun onSuccess(value: T) {
        onSuccess(value)
    }
}

fun <T : Any> alarmingMaybeObserverOf(
    compositeDisposable: CompositeDisposable,
    onSuccess: (T) -> Unit
): AlarmingMaybeObserver<T> = object : AlarmingMaybeObserver<T>(compositeDisposable) {
    override fun onSuccess(value: T) {
        onSuccess(value)
    }
}

/**
 * An observer whose subscription the composite owns, handing each value to onNext; errors go to
 * the dev metrics.
 */
fun <T : Any> disposableObserver(
    compositeDisposable: CompositeDisposable,
    onNext: (T) -> Unit
): AlarmingObserver<T> = alarmingObserverOf(compositeDisposable, onNext)
