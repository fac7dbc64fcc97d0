/*
 * Forwards each HMS location result's last location to an Rx emitter. A null result or null
 * location is only logged.
 */
package com.dranenor.speedtestengine.reporting.bgreports.policy

import android.location.Location
import com.huawei.hms.location.LocationCallback
import com.huawei.hms.location.LocationResult
import com.dranenor.tools.logging.Logger
import io.reactivex.ObservableEmitter

class HuaweiLocationCallback : LocationCallback() {
    /**
     * This must be set before the first result arrives, or the lateinit access throws.
     */
    lateinit var emitter: ObservableEmitter<Location>

    override fun onLocationResult(locationResult: LocationResult?) {
        locationResult?.lastLocation?.let {
            emitter.onNext(it)
        } ?: Logger.logException(IllegalStateException("No location provided"))
    }
}
