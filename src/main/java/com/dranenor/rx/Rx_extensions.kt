/*
 * Extension functions for RxJava streams: they register subscriptions with a CompositeDisposable,
 * merge two streams into an Either stream and fold it back with scanEither, report or remap
 * errors, and retry with a growing delay. Others filter items by runtime type and turn lists,
 * arrays and nullable values into Observables. The Completable retryOn reuses the Single version.
 */
package com.dranenor.rx

import com.dranenor.tools.logging.O2DevMetrics
import com.dranenor.util.Either
import io.reactivex.Single
import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Maybe
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.functions.BiFunction
import io.reactivex.subjects.BehaviorSubject
import java.util.concurrent.TimeUnit

infix fun Disposable.manageWith(disposable: CompositeDisposable) {
    disposable.add(this)
}

/**
 * Same as [manageWith]: the container disposes this subscription when it is cleared or disposed.
 */
fun Disposable.addTo(disposables: CompositeDisposable) {
    disposables.add(this)
}

/**
 * Items from both sources interleave in arrival order. The result completes only after both
 * complete, and an error from either ends it.
 */
fun <T : Any, U : Any> Observable<T>.bundleWith(otherObservable: Observable<U>): Observable<Either<T, U>> {
    val leftType: Observable<Either<T, U>> =
        this.map { t -> Either.Left<T, U>(t!!) as Either<T, U> }
    val rightType: Observable<Either<T, U>> =
        otherObservable.map { b -> Either.Right<T, U>(b!!) as Either<T, U> }

    return Observable.merge(leftType, rightType)
}

/**
 * Every error is reported to O2DevMetrics and then swallowed, so downstream always sees
 * completion.
 */
fun Completable.onErrorAlarmAndComplete(): Completable {
    return this.onErrorComplete {
        O2DevMetrics.alarm(it)
        true
    }
}

fun <T> Completable.onErrorAlarmAndComplete(vararg exclusions: Class<out T>): Completable {
    return this.onErrorComplete { t ->
        // Only errors that are not one of the excluded types raise an alarm
        val isExcluded = exclusions.any { ex -> ex.isInstance(t) }
        if (!isExcluded) {
            O2DevMetrics.alarm(t)
        }
        // Excluded errors are still swallowed; they only skip the alarm.
        true
    }
}

fun <T> Observable<T>.onErrorMap(mapper: (Throwable) -> Throwable): Observable<T> {
    // The mapper runs inside Observable.error's supplier, when the resumed error stream is
    // subscribed.
    return onErrorResumeNext { t: Throwable -> Observable.error { mapper.invoke(t) } }
}

inline fun <reified T> Observable<out Any>.onlyWhenIs(): Observable<T> {
    return this
        .filter { it is T }
        .map { it as T }
}

fun <T> Single<T>.retryOn(isRetryable: (Throwable) -> Boolean): Single<T> {
    val maxAttempts = 4
    // With maxAttempts 4, failures 1 to 3 wait 800, 1600 and 2400 ms before resubscribing, and the
    // fourth failure rethrows, so the source runs at most four times.
    return this.retryWhen { errors: Flowable<Throwable> ->
        // Linear backoff; stop once the error isn't retryable or the attempts run out
        errors
            .zipWith<Int, Int>(Flowable.range(1, maxAttempts)) { error: Throwable, attempt: Int ->
                if (!isRetryable(error) || attempt >= maxAttempts) {
                    // Throwing here errors the handler stream, which makes retryWhen emit this
                    // error downstream.
                    throw error
                }
                attempt
            }
            .flatMap { attempt: Int -> Flowable.timer((attempt * 800).toLong(), TimeUnit.MILLISECONDS) }
    }
}

fun <T : Any, U : Any, V : Any> Observable<Either<T, U>>.scanEither(
    initialValue: V,
    leftBiFunction: BiFunction<V, T, V>,
    rightBiFunction: BiFunction<V, U, V>
): Observable<V> {
    // scan emits initialValue first, then one accumulated value per Either.
    return scan(initialValue) { previous, next: Either<T, U> ->
        when (next) {
            is Either.Left -> leftBiFunction.apply(previous, next.value)
            is Either.Right -> rightBiFunction.apply(previous, next.value)
        }
    }
}

fun <T : Any> Observable<T>.stickyObservable(compositeDisposable: CompositeDisposable? = null): Observable<T> {
    val stickyObserv = BehaviorSubject.create<T>()
    // The source is subscribed immediately, and its errors and completion are ignored, so the
    // subject never terminates. It replays the latest item to each new subscriber.
    val disposable = this.doOnNext {
        stickyObserv.onNext(it)
    }.subscribe({ }, { })
    compositeDisposable?.add(disposable)
    return stickyObserv
}

/**
 * Convert a list (mutable or immutable) of type T to an Observable over
 * that type.
 */
fun <T> List<T>.toObservable(): Observable<T> = Observable.fromIterable(this)

// FIXME: can we call this the same thing as ^^ ?
fun <T> T.toObservableOrNever(): Observable<T> = this?.let {
    // A null receiver gives a stream that never emits or terminates.
    Observable.just(this)
} ?: Observable.never()

fun <T> Array<out T>.toObservable(): Observable<T> = this.toList().toObservable()

fun <T> Single<T>.onErrorMap(mapper: (Throwable) -> Throwable): Single<T> {
    return onErrorResumeNext { t: Throwable -> Single.error<T>(mapper.invoke(t)) }
}

/**
 * Converting to a Single reuses the Single backoff, and ignoreElement discards the emitted true.
 */
fun Completable.retryOn(isRetryable: (Throwable) -> Boolean): Completable =
    this.toSingleDefault(true).retryOn(isRetryable).ignoreElement()

fun Completable.onErrorMap(mapper: (Throwable) -> Throwable): Completable {
    return onErrorResumeNext { t: Throwable -> Completable.error(mapper.invoke(t)) }
}

/**
 * A success that fails the type check becomes an empty Maybe, and errors still pass through.
 */
inline fun <reified T> Single<out Any>.onlyWhenIs(): Maybe<T> {
    return this
        .filter { it is T }
        .map { it as T }
}
