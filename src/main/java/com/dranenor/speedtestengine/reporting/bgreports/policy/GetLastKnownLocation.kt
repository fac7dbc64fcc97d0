package com.dranenor.speedtestengine.reporting.bgreports.policy

import android.location.Location
import com.dranenor.framework.Optional
import io.reactivex.Single

/**
 * An interface that defines Get Last Known Location method from Fused Location Providers.
 */
interface GetLastKnownLocation {
    /**
     * Implementations may return an empty Optional instead of an error.
     */
    fun getLastKnownLocation(): Single<Optional<Location>>
}
