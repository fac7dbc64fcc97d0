/*
 * Forwards each fused location result's last location to an RxJava emitter; a result with no
 * location is only logged and emits nothing.
 */
package com.dranenor.speedtestengine.reporting.bgreports.policy

import android.location.Location
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationResult
import com.dranenor.tools.logging.Logger
import io.reactivex.ObservableEmitter

class EmitterLocationCallback : LocationCallback() {
    /**
     * Must be assigned before the first callback, or the lateinit access throws.
     */
    lateinit var emitter: ObservableEmitter<Location>

    override fun onLocationResult(result: LocationResult) {
        result.lastLocation?.let {
            emitter.onNext(it)
        } ?: run {
            Logger.d(IllegalStateException("No location provided"))
        }
    }
}
