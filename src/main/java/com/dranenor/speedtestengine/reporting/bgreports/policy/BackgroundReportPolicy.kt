package com.dranenor.speedtestengine.reporting.bgreports.policy

import android.location.Location
import com.dranenor.framework.Maybe
import io.reactivex.Observable
import io.reactivex.Single

/**
 * The location source of the background-report policies (Google or Huawei fused location): the
 * last known location, and location updates at a priority and interval.
 */
interface BackgroundReportPolicy {
    fun getLastKnownLocation(): Single<Maybe<Location>>
    fun requestLocationUpdates(priority: Int, intervalInMillis: Long): Observable<Location>
}
