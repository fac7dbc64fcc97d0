package com.dranenor.framework.rx

import com.dranenor.framework.concurrent.ExecutorFactory
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.ObservableEmitter
import io.reactivex.Observer
import io.reactivex.Single
import io.reactivex.disposables.Disposable
import io.reactivex.disposables.CompositeDisposable
import java.util.concurrent.CountDownLatch
import java.util.concurrent.Executor
import java.util.concurrent.TimeUnit
import java.util.concurrent.TimeoutException
import java.util.concurrent.atomic.AtomicBoolean

/**
 * Runs work on the given executor and fails it with a timeout when it does not terminate in time.
 *
 * The executor thread is blocked until the work has terminated.
 *
 * Each returned observable may be subscribed to only once; a later subscription receives an error.
 *
 * @param executeTimeoutMillis the time after which the work fails with a timeout.
 * @param executor the executor on which to run the work.
 *
 */
public class TimeoutWorkRunner(
    private val name: String,
    private val executeTimeoutMillis: Long = TimeUnit.MINUTES.toMillis(2L),
    private val executor: Executor = ExecutorFactory.createExecutor(name),
) : WorkRunner {

    /** @see WorkRunner.name */
    override public fun getName(): String = name

    override fun execute(work: Completable): Completable {
        return execute(work.toObservable<Any>())
            .ignoreElements()
    }

    override public fun <T: Any> execute(work: Observable<T>): Observable<T> {
        // Guards the single allowed subscription; a second subscriber gets an error instead of
        // running the work again.
        val subscribed = AtomicBoolean(false)
        // Receives the upstream disposable in ForwardingObserver.onSubscribe and is disposed in
        // doOnDispose.
        val subscription = CompositeDisposable()

        return Observable.create { emitter: ObservableEmitter<T> ->

            if (subscribed.compareAndSet(false, true)) {
                // Execute actual work and wait for complete.
                executor.execute {
                    // Keeps the executor thread busy until doFinally fires on termination or
                    // dispose, so later tasks on a serial executor wait.
                    val latch = CountDownLatch(1)
                    // The timeout counts only from the start on the executor; time spent in the
                    // queue is not counted. The default is 2 minutes (120000 ms).
                    work.takeUntil(
                        Observable.timer(executeTimeoutMillis, TimeUnit.MILLISECONDS)
                            .flatMap { Observable.error<Long>(TimeoutException()) }
                    )
                        .doFinally { latch.countDown() }
                        .subscribe(ForwardingObserver(subscription, emitter))

                    // Must block the work runner until the underlying work has completed.
                    latch.await()
                }
            } else {
                emitter.onError(IllegalStateException("Previously subscribed"))
            }
        }.doOnDispose {
            subscription.dispose()
        }
    }

    override fun <T : Any> execute(work: Single<T>): Single<T> {
        // Fails with an error if the work completes without emitting a value.
        return execute(work.toObservable()).firstOrError()
    }

    private class ForwardingObserver<T: Any>(
        private val subscriptions: CompositeDisposable,
        private val downstream: ObservableEmitter<T>
    ): Observer<T> {

        override fun onComplete() = downstream.onComplete()
        override fun onError(e: Throwable) = downstream.onError(e)
        override fun onNext(value: T) = downstream.onNext(value)
        override fun onSubscribe(d: Disposable) {
            subscriptions.add(d)
        }
    }
}
