/*
 * Builds a new LocationUpdater for each updateLocation call and returns the Single from its
 * initialize.
 */
package com.dranenor.speedtestengine.reporting.bgreports.policy

import android.location.Location
import com.dranenor.speedtest.safetimer.SafeTimerManager
import io.reactivex.Single
import java.util.concurrent.Executor

class UpdateCurrentLocationImpl(
    private val executor: Executor,
    private val timerManager: SafeTimerManager,
    private val fusedLocationProvider: FusedLocationProvider
) : UpdateCurrentLocation {
    override fun updateLocation(config: UpdateCurrentLocation.Config): Single<Location> {
        // A new instance is needed on every call because a LocationUpdater's disposables cannot be
        // reused once it has shut down.
        return LocationUpdater(
            config = config,
            executor = executor,
            timerManger = this.timerManager,
            fusedLocationProvider = fusedLocationProvider
        ).initialize()
    }
}
