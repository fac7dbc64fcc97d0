package com.dranenor.framework.rx

import com.dranenor.framework.concurrent.O2Executors
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.ObservableEmitter
import io.reactivex.Observer
import io.reactivex.Single
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import java.util.concurrent.CountDownLatch
import java.util.concurrent.Executor
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicBoolean

/**
 * An inefficient serializer implementation.
 *
 * This implementation pins a thread for the entire execution of the submitted work.
 *
 * Since this serializer's executor can be pinned for arbitrary amounts of time or can run forever,
 * a timeout is used to force work to terminate at some predefined point in time.  This prevents
 * runaway chains of work from preventing all other work from making progress.
 */
class RxSerializerImpl(
    override val name: String,
    private val executeTimeoutMillis: Long = TimeUnit.MINUTES.toMillis(2),
    private val executor: Executor = O2Executors.serialExecutor(name)
) : RxSerializer {

    override fun execute(work: Completable): Completable {
        // Any items are discarded, so only completion or error reaches the caller.
        return execute(work.toObservable<Any>()).ignoreElements()
    }

    override fun <T : Any> execute(work: Single<T>): Single<T> {
        // Only the first item counts; a source that completes empty ends in an error.
        return execute(work.toObservable()).firstOrError()
    }

    override fun <T : Any> execute(work: Observable<T>): Observable<T> {
        // Holds the upstream subscription so disposing the returned Observable can cancel running
        // work. If already disposed, a later add disposes the new subscription at once.
        val disposables = CompositeDisposable()

        class Executor(private val emitter: ObservableEmitter<T>) {

            operator fun invoke() {
                // Keeps the executor thread busy until the work ends, which makes the next
                // submission wait.
                val done = CountDownLatch(1)
                // RxJava measures this timeout between items, starting from subscription for the
                // first one.
                work.timeout(executeTimeoutMillis, TimeUnit.MILLISECONDS)
                    .doFinally { done.countDown() }
                    .subscribe(object : Observer<T> {
                        override fun onSubscribe(d: Disposable) {
                            disposables.add(d)
                        }

                        override fun onNext(t: T) {
                            emitter.onNext(t)
                        }

                        override fun onError(e: Throwable) {
                            emitter.onError(e)
                        }

                        override fun onComplete() {
                            emitter.onComplete()
                        }

                    })
                // Released by doFinally, which runs on completion, error or dispose.
                done.await()
            }
        }

        val subscribed = AtomicBoolean(false)
        return Observable.create<T> { emitter: ObservableEmitter<T> ->
            if (subscribed.compareAndSet(false, true)) {
                executor.execute { Executor(emitter).invoke() }
            } else {
                emitter.onError(IllegalStateException("Previously subscribed"))
            }
        }.doOnDispose {
            // Cancels the upstream work, whose doFinally then frees the executor thread.
            disposables.dispose()
        }
    }

}
