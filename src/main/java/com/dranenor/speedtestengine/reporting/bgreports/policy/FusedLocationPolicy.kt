/*
 * Implements LocationFetcher by building a CurrentLocationFetcher for each request from the stored
 * executor, timer scheduler and provider, and returning that fetcher's location Single.
 */
package com.dranenor.speedtestengine.reporting.bgreports.policy

import android.location.Location
import com.dranenor.speedtest.safetimer.SafeTimerScheduler
import io.reactivex.Single
import java.util.concurrent.Executor

class FusedLocationPolicy(private val executor: Executor,
                          private val timerManager: SafeTimerScheduler,
                          private val fusedLocationProvider: BackgroundReportPolicy)
    : LocationFetcher {

    override fun getLocation(config: LocationFetcher.LocationPolicyConfigKey): Single<Location> {
        // A new fetcher is created per call, so no fetcher instance is reused across requests.
        return CurrentLocationFetcher(config, executor, timerManager, fusedLocationProvider).getLocation()
    }

}
