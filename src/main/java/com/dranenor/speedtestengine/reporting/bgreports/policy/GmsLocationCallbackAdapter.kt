/*
 * Turns Play Services location callbacks into emissions on an RxJava emitter, and reports an alarm
 * when a result carries no location.
 */
package com.dranenor.speedtestengine.reporting.bgreports.policy

import android.location.Location
import androidx.annotation.VisibleForTesting
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationResult
import com.dranenor.tools.logging.O2DevMetrics
import io.reactivex.ObservableEmitter

@VisibleForTesting
internal class GmsLocationCallbackAdapter : LocationCallback() {
    /**
     * Must be set before updates are requested, because a callback arriving earlier would throw on
     * the unset lateinit field.
     */
    lateinit var emitter: ObservableEmitter<Location>

    override fun onLocationResult(result: LocationResult) {
        result.lastLocation?.run {
            emitter.onNext(this)
        } ?: run {
            O2DevMetrics.alarm(java.lang.IllegalStateException("No location provided"))
        }
    }
}
