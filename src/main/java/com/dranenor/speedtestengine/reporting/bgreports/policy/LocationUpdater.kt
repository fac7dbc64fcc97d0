/*
 * Gets one fresh location within a deadline by racing a location-update subscription against a
 * timer. The Single from initialize starts both, and whichever finishes first settles the shared
 * emitter with either the first location or a TimeoutException. Its doFinally then calls shutdown,
 * which disposes the CompositeDisposable that holds both subscriptions and so cancels the other
 * one. A disposed CompositeDisposable stays disposed, so an instance serves one request.
 */
package com.dranenor.speedtestengine.reporting.bgreports.policy

import android.location.Location
import com.dranenor.speedtest.safetimer.SafeTimerManager
import com.dranenor.tools.logging.O2DevMetrics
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

// Responsible for the lifecycle of a location update request
class LocationUpdater(
    val config: UpdateCurrentLocation.Config,
    val executor: Executor,
    val timerManger: SafeTimerManager,
    private val fusedLocationProvider: FusedLocationProvider
) {

    private val disposables = CompositeDisposable()
    private val refLocationRx = AtomicReference<SingleEmitter<Location>>()
    /**
     * One second between updates, though only the first update is used.
     */
    private val LOCATION_UPDATE_INTERVAL = TimeUnit.SECONDS.toMillis(1)

    private fun createTimerRequest(): Completable {

        // Ties the timer to the Completable's lifetime: initialize schedules it, and shutdown
        // cancels it when the Completable ends or is disposed.
        class ManagedResource {

            val timerFiredRx: CompletableSubject = CompletableSubject.create()
            val refTimer = AtomicReference<SafeTimerManager.Timer?>()

            fun initialize(): Completable {
                val timer = timerManger.scheduleTimer(
                    config.maxLocationWaitMillis(),
                    executor
                ) {
                    timerFiredRx.onComplete()
                }

                refTimer.set(timer)
                return this.timerFiredRx
            }

            fun shutdown() {
                // getAndSet(null) makes cancel run at most once, and if no timer is stored an
                // alarm is reported instead.
                refTimer.getAndSet(null)?.cancel() ?: run {
                    O2DevMetrics.alarm(IllegalStateException("Timer missing"))
                }
            }
        }

        return Completable.using(
            { ManagedResource() },
            { resource -> resource.initialize() },
            { resource -> resource.shutdown() }
        )
    }

    private fun shutdown() {
        disposables.dispose()
    }

    private fun startLocationRequest(locationEmitter: SingleEmitter<Location>) {
        // firstOrError turns the first update into success. If the provider's stream completes
        // empty, as when no client exists, it fails with NoSuchElementException.
        fusedLocationProvider.requestLocationUpdates(
            config.locationSourcePriority(),
            LOCATION_UPDATE_INTERVAL
        )
            .firstOrError()
            .doFinally { shutdown() }
            .subscribe(object : SingleObserver<Location> {
                override fun onError(e: Throwable) {
                    // tryOnError keeps a late error from reaching the global handler once the
                    // timer has already settled the emitter.
                    locationEmitter.tryOnError(e)
                }

                override fun onSubscribe(d: Disposable) {
                    // Adding this to disposables lets the timer's shutdown cancel the request,
                    // which removes the location updates.
                    disposables.add(d)
                }

                override fun onSuccess(location: Location) {
                    locationEmitter.onSuccess(location)
                }
            })
    }

    private fun startTimerRequest(locationEmitter: SingleEmitter<Location>) {
        this.createTimerRequest().doFinally {
            this.shutdown()
        }
            .subscribe(object : CompletableObserver {
                override fun onComplete() {
                    // The timer firing means no location arrived within maxLocationWaitMillis.
                    locationEmitter.tryOnError(TimeoutException("Timeout waiting for location update"))
                }

                override fun onError(e: Throwable) {
                    O2DevMetrics.alarm(IllegalStateException("Unexpected error", e))
                    locationEmitter.tryOnError(e)
                }

                override fun onSubscribe(d: Disposable) {
                    disposables.add(d)
                }
            })
    }

    fun initialize(): Single<Location> {

        // Each subscription starts both requests on one emitter, and doOnDispose stops them if the
        // subscriber leaves early. After one request has finished, the composite is already
        // disposed, so any later subscriptions are disposed at once.
        val d = Single.create<Location> { locationEmitter: SingleEmitter<Location> ->
            refLocationRx.set(locationEmitter)
            startLocationRequest(locationEmitter)
            startTimerRequest(locationEmitter)
        }.doOnDispose { shutdown() }
        return d
    }
}
