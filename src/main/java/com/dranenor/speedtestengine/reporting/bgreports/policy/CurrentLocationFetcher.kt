/*
 * Turns a stream of location updates into one location with a deadline. getLocation subscribes to
 * updates from the policy and starts a SafeTimerScheduler timer for
 * config.getMaxLocationWaitMillis(). The first update settles the Single with that location, and
 * the timer firing first settles it with a TimeoutException. Both subscriptions share one
 * CompositeDisposable, which is disposed when either side finishes or the caller disposes. That
 * cancels the other side. Disposing a CompositeDisposable is final and disposes anything added
 * later, so one instance serves one request.
 */
package com.dranenor.speedtestengine.reporting.bgreports.policy

import android.location.Location
import com.dranenor.speedtest.safetimer.SafeTimerScheduler
import com.dranenor.tools.logging.Logger
import io.reactivex.Completable
import io.reactivex.CompletableObserver
import io.reactivex.Single
import io.reactivex.SingleEmitter
import io.reactivex.SingleObserver
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.subjects.CompletableSubject
import java.util.concurrent.Executor
import java.util.concurrent.TimeUnit
import java.util.concurrent.TimeoutException
import java.util.concurrent.atomic.AtomicReference

class CurrentLocationFetcher(
    private val config: LocationFetcher.LocationPolicyConfigKey,
    private val executor: Executor,
    private val timerManger: SafeTimerScheduler,
    private val fusedLocationProvider: BackgroundReportPolicy
) {
    private val disposables = CompositeDisposable()
    private val locationEmitterRef = AtomicReference<SingleEmitter<Location>>()
    /**
     * This is the update interval passed to requestLocationUpdates (1000 ms), not the wait
     * deadline.
     */
    private val timeoutMillis = TimeUnit.SECONDS.toMillis(1)

    /**
     * Wraps one scheduled timer as the resource of Completable.using. Firing completes
     * timerFiredRx, which startTimeout turns into a TimeoutException.
     */
    inner class TimerResource {
        val timerFiredRx = CompletableSubject.create()
        val timerRef = AtomicReference<SafeTimerScheduler.Cancellable>()

        fun startTimer(): Completable {
            val task = timerManger.schedule(config.getMaxLocationWaitMillis(), executor) {
                timerFiredRx.onComplete()
            }

            timerRef.set(task)
            return timerFiredRx
        }

        // This is the disposer of Completable.using. getAndSet(null) makes a repeated call log and
        // return instead of cancelling again.
        fun cancelTimer() {
            val timer = timerRef.getAndSet(null)
            if (timer == null) {
                Logger.logException(IllegalStateException("Timer missing"))
                return
            }

            timer.cancel()
        }
    }

    /**
     * The lambda parameter shadows the field of the same name. subscribeLocation stores the
     * emitter in the field.
     */
    fun getLocation(): Single<Location> {
        return Single.create { locationEmitterRef: SingleEmitter<Location> ->
            subscribeLocation(locationEmitterRef)
        }
        .doOnDispose { disposeAll() }
    }

    private fun subscribeLocation(locationEmitter: SingleEmitter<Location>) {
        locationEmitterRef.set(locationEmitter)

        requestLocation(locationEmitter)

        startTimeout(locationEmitter)
    }

    /**
     * firstOrError keeps only the first update and cancels the upstream, which lets the provider
     * unregister its callback. An upstream that completes empty, as when no client exists, turns
     * into a NoSuchElementException error.
     */
    private fun requestLocation(locationEmitter: SingleEmitter<Location>) {
        val options = fusedLocationProvider.requestLocationUpdates(config.getLocationSourcePriority(), timeoutMillis)
            .firstOrError()
            .doFinally { disposeAll() }

        options.subscribe(object : SingleObserver<Location> {
            override fun onSuccess(location: Location) {
                locationEmitter.onSuccess(location)
            }

            override fun onError(e: Throwable) {
                locationEmitter.onError(e)
            }

            override fun onSubscribe(disposable: Disposable) {
                disposables.add(disposable)
            }
        })
    }

    /**
     * doFinally disposes all subscriptions once the timer fires or errors, so the update request
     * is cancelled.
     */
    private fun startTimeout(locationEmitter: SingleEmitter<Location>) {
        val timeout = createTimeoutCompletable()
            .doFinally {
                disposeAll()
            }

        timeout.subscribe(object : CompletableObserver {
            override fun onComplete() {
                locationEmitter.onError(TimeoutException("Timeout waiting for location update"))
            }

            override fun onError(e: Throwable) {
                Logger.logException(IllegalStateException("Unexpected error", e))
                locationEmitter.onError(e)
            }

            override fun onSubscribe(disposable: Disposable) {
                disposables.add(disposable)
            }
        })
    }

    private fun disposeAll() {
        disposables.dispose()
    }

    private fun createTimeoutCompletable(): Completable {
        return Completable.using(
            { TimerResource() },
            { it.startTimer() },
            { it.cancelTimer() }
        )
    }
}
