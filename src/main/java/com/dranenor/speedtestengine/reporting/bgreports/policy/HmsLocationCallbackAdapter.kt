/*
 * Turns HMS location callbacks into emissions on an RxJava emitter; a null result, or one without
 * a location, raises an alarm instead.
 */
package com.dranenor.speedtestengine.reporting.bgreports.policy

import android.location.Location
import androidx.annotation.VisibleForTesting
import com.huawei.hms.location.LocationCallback
import com.huawei.hms.location.LocationResult
import com.dranenor.tools.logging.O2DevMetrics
import io.reactivex.ObservableEmitter

@VisibleForTesting
internal class HmsLocationCallbackAdapter : LocationCallback() {
    /**
     * Must be set before updates are requested, or a callback would throw.
     */
    lateinit var emitter: ObservableEmitter<Location>

    override fun onLocationResult(result: LocationResult?) {
        result?.lastLocation?.run {
            emitter.onNext(this)
        } ?: run {
            O2DevMetrics.alarm(java.lang.IllegalStateException("No location provided"))
        }
    }
}
